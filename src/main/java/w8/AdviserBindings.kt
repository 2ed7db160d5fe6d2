/*
 * Builds the adviser screens' view bindings by hand and maps layout ids and layout tags to them.
 * AdviserBindingMapper holds one constructor reference per layout and calls it when asked for a
 * binding. Each binding then looks up its views by id as it is constructed, the base class first
 * and each subclass after. The findViewById results go into non-null properties, so a mapped
 * layout missing any looked-up id throws while its binding is built. No layout binds variables, so
 * the ViewDataBinding hooks do nothing.
 */
package w8

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calvavo.R
import com.calvavo.commonui.JMAppBar
import v8.AutoScrollViewPager

/** A binding of an adviser screen's layout: its views found by id; the layouts bind no variables. */
abstract class AdviserBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * The root's plain tag is cleared, then setRootTag attaches this binding to the root. This
     * runs before any view property below or in a subclass is initialised, since Kotlin runs the
     * superclass initialisers first.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    /**
     * Every mapped layout needs a view with id toolbar, because every binding here extends this
     * class.
     */
    val toolbar: JMAppBar = root.findViewById(R.id.toolbar)

    /**
     * With no variables and no observed fields there is never anything to bind, so these methods
     * report no pending work and do nothing when run.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    /**
     * Returns false for every id, so no variable is ever accepted by these layouts.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}
}

/** A screen whose call to action is its continue button. */
abstract class ContinueBinding(component: DataBindingComponent?, root: View) : AdviserBinding(component, root) {
    /**
     * Each subclass layout must hold continue_button as well as toolbar.
     */
    val continueButton: Button = root.findViewById(R.id.continue_button)
}

class FragmentPledgeParentBinding(component: DataBindingComponent?, root: View) : AdviserBinding(component, root) {
    val viewPager: AutoScrollViewPager = root.findViewById(R.id.view_pager)
}

/**
 * These five bindings add no views of their own, so their layouts need only toolbar and
 * continue_button.
 */
class FragmentAdviserBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root)

class FragmentPledgeListenBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root)

class FragmentPledgeEmpathizeBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root)

class FragmentPledgeSafeSpaceBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root)

class FragmentPledgeQuestionBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root)

class FragmentGuidelineBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root) {
    val guidelinesList: RecyclerView = root.findViewById(R.id.guidelines_list)
    /**
     * skip_button is found in the same root as the other views and wrapped in BottomBar, so
     * callers reach it as bottomBar.skipButton.
     */
    val bottomBar = BottomBar(root.findViewById(R.id.skip_button))

    /** The bar under the guidelines. */
    class BottomBar(val skipButton: Button)
}

class FragmentInfoLinkedinBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root) {
    val scrollView: ScrollView = root.findViewById(R.id.scroll_view)
    val etLink: EditText = root.findViewById(R.id.et_link)
    val tvOnboardFootnote: TextView = root.findViewById(R.id.tv_onboard_footnote)
}

class FragmentInfoTagsBinding(component: DataBindingComponent?, root: View) : ContinueBinding(component, root) {
    val tagsList: LinearLayout = root.findViewById(R.id.tags_list)
    val addButton: Button = root.findViewById(R.id.add_button)
}

/** Builds the bindings of the adviser screens' layouts (a dependency of the adviser module's mapper). */
class AdviserBindingMapper : DataBinderMapper() {
    /**
     * Keys are layout ids and values are constructor references matching the (component, root)
     * constructors. A layout not listed here gets no binding from this mapper.
     */
    private val builders: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.fragment_pledge_parent to ::FragmentPledgeParentBinding,
        R.layout.fragment_adviser to ::FragmentAdviserBinding,
        R.layout.fragment_pledge_listen to ::FragmentPledgeListenBinding,
        R.layout.fragment_pledge_empathize to ::FragmentPledgeEmpathizeBinding,
        R.layout.fragment_pledge_safe_space to ::FragmentPledgeSafeSpaceBinding,
        R.layout.fragment_pledge_question to ::FragmentPledgeQuestionBinding,
        R.layout.fragment_guideline to ::FragmentGuidelineBinding,
        R.layout.fragment_info_linkedin to ::FragmentInfoLinkedinBinding,
        R.layout.fragment_info_tags to ::FragmentInfoTagsBinding,
    )

    /**
     * These are tag strings in the layout/<name>_0 form for the same nine layouts as builders, so
     * the two maps have to change together.
     */
    private val tags: Map<String, Int> = mapOf(
        "layout/fragment_pledge_parent_0" to R.layout.fragment_pledge_parent,
        "layout/fragment_adviser_0" to R.layout.fragment_adviser,
        "layout/fragment_pledge_listen_0" to R.layout.fragment_pledge_listen,
        "layout/fragment_pledge_empathize_0" to R.layout.fragment_pledge_empathize,
        "layout/fragment_pledge_safe_space_0" to R.layout.fragment_pledge_safe_space,
        "layout/fragment_pledge_question_0" to R.layout.fragment_pledge_question,
        "layout/fragment_guideline_0" to R.layout.fragment_guideline,
        "layout/fragment_info_linkedin_0" to R.layout.fragment_info_linkedin,
        "layout/fragment_info_tags_0" to R.layout.fragment_info_tags,
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        builders[layoutId]?.invoke(component, view)

    /**
     * Bindings over several root views are never built here; the answer is always null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * An unknown or null tag gives 0, meaning no layout.
     */
    override fun getLayoutId(tag: String?): Int = tags[tag] ?: 0

    /**
     * No binding variables exist, so there are no BR ids to name.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
