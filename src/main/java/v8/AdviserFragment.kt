/*
 * Injects and binds the adviser screens through the Fragment lifecycle. onAttach hands the
 * application-level AdviserInjector to the subclass's inject, so injected fields are set before
 * onCreateView inflates the layout. onViewCreated recovers that binding from the root view and
 * passes it to bind. onResume reports config as the current screen. The three middle bases rename
 * config and bind for their screens, and each leaf base chooses its injection by casting itself to
 * one concrete screen class.
 */
package v8

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvavo.adviser.AdviserGuideLineFragment
import com.calvavo.adviser.AdviserInfoLinkedInFragment
import com.calvavo.adviser.AdviserInfoTagsFragment
import com.calvavo.adviser.AdviserOnboardFragment
import com.calvavo.adviser.AdviserPledgeEmpathizeFragment
import com.calvavo.adviser.AdviserPledgeListenFragment
import com.calvavo.adviser.AdviserPledgeQuestionFragment
import com.calvavo.adviser.AdviserPledgeSafeSpaceFragment
import com.calvavo.adviser.AdvisorPledgeParentFragment
import com.calvavo.adviser.AdviserViewModel
import dagger.hilt.android.EntryPointAccessors
import s9.ScreenConfig

/**
 * Base of the adviser screens: injected on attach, their layout inflated with its binding, handed to
 * the screen once the view exists; the graph-scoped AdviserViewModel is built from the app's parts.
 */
abstract class AdviserFragment(private val layoutId: Int) : Fragment() {

    /**
     * Read on every resume, so coming back to a screen reports it again as the current screen.
     */
    protected abstract val config: ScreenConfig

    /**
     * Called once per view creation, with the binding made in onCreateView; savedInstanceState is
     * passed through unchanged.
     */
    protected abstract fun bind(binding: ViewDataBinding, savedInstanceState: Bundle?)

    /**
     * Runs from onAttach, before any view exists. Implementations cast this to a concrete screen,
     * so a subclass that is not that screen fails with ClassCastException at attach.
     */
    protected abstract fun inject(injector: AdviserInjector)

    /**
     * Looked up again on each access from the application context. requireContext throws
     * IllegalStateException when the fragment is not attached, so this is usable only while
     * attached.
     */
    val injector: AdviserInjector
        get() = EntryPointAccessors.fromApplication(requireContext().applicationContext, AdviserInjector::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Placed after super.onAttach so that requireContext inside the injector getter succeeds.
        inject(injector)
    }

    /**
     * The root is not attached here because the fragment manager adds it. Using viewLifecycleOwner
     * ties the binding's observers to the view rather than the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false).also { it.lifecycleOwner = viewLifecycleOwner }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding finds the binding only because onCreateView inflated the root through
        // DataBindingUtil. A subclass returning some other view would hit the non-null assertion.
        bind(DataBindingUtil.getBinding(view)!!, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Setting the screen on resume, not on create, keeps the logger's screen correct after
        // returning from another destination.
        injector.analyticsLogger().screen = config
    }

    /**
     * Every model requested through the default factory is built as an AdviserViewModel, whatever
     * modelClass is, from three injector getters.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AdviserViewModel(injector.adviserUseCase(), injector.accountRepository(), injector.analyticsLogger()) as T
        }
}

/** Base of the pledge parent screen, which binds its own binding type. */
abstract class BindingFragment<B : ViewDataBinding>(layoutRes: Int) : AdviserFragment(layoutRes) {
    abstract val screenConfig: ScreenConfig

    abstract fun B.onBindingCreated(savedInstanceState: Bundle?)

    override val config: ScreenConfig get() = screenConfig

    /**
     * B is erased, so this cast is not checked here; a wrong layout type surfaces only when
     * onBindingCreated uses B's members.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewDataBinding, savedInstanceState: Bundle?) = (binding as B).onBindingCreated(savedInstanceState)

    override fun inject(injector: AdviserInjector) = injector.inject(this as AdvisorPledgeParentFragment)
}

/** Base of the onboarding and pledge page screens. */
abstract class PageBaseFragment(layoutRes: Int) : AdviserFragment(layoutRes) {
    abstract val navGraph: ScreenConfig

    abstract fun bindViewListeners(binding: ViewDataBinding, savedInstanceState: Bundle?)

    override val config: ScreenConfig get() = navGraph

    override fun bind(binding: ViewDataBinding, savedInstanceState: Bundle?) = bindViewListeners(binding, savedInstanceState)
}

/**
 * The cast picks which AdviserInjector.inject overload is compiled in.
 */
abstract class OnboardBaseFragment(layoutRes: Int) : PageBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) = injector.inject(this as AdviserOnboardFragment)
}

abstract class ListenBaseFragment(layoutRes: Int) : PageBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) = injector.inject(this as AdviserPledgeListenFragment)
}

abstract class EmpathizeBaseFragment(layoutRes: Int) : PageBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) = injector.inject(this as AdviserPledgeEmpathizeFragment)
}

abstract class SafeSpaceBaseFragment(layoutRes: Int) : PageBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) = injector.inject(this as AdviserPledgeSafeSpaceFragment)
}

abstract class QuestionBaseFragment(layoutRes: Int) : PageBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) = injector.inject(this as AdviserPledgeQuestionFragment)
}

/** Base of the guideline, LinkedIn and tags screens. */
abstract class InfoBaseFragment(layoutRes: Int) : AdviserFragment(layoutRes) {
    abstract val screen: ScreenConfig

    abstract fun onBindingReady(binding: ViewDataBinding, savedState: Bundle?)

    override val config: ScreenConfig get() = screen

    override fun bind(binding: ViewDataBinding, savedInstanceState: Bundle?) = onBindingReady(binding, savedInstanceState)
}

/**
 * AdviserInjector declares no inject for this screen, so its logger is assigned by hand.
 */
abstract class BaseGuidelineFragment(layoutRes: Int) : InfoBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) {
        (this as AdviserGuideLineFragment).adviserAnalyticsLogger = injector.analyticsLogger()
    }
}

abstract class BaseLinkedInFragment(layoutRes: Int) : InfoBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) {
        (this as AdviserInfoLinkedInFragment).adviserAnalyticsLogger = injector.analyticsLogger()
    }
}

abstract class BaseTagsFragment(layoutRes: Int) : InfoBaseFragment(layoutRes) {
    override fun inject(injector: AdviserInjector) {
        // The tags screen takes both the logger and the tag repository from the injector.
        val fragment = this as AdviserInfoTagsFragment
        fragment.adviserAnalyticsLogger = injector.analyticsLogger()
        fragment.tagRepository = injector.tagRepository()
    }
}
