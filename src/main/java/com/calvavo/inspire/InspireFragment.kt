/*
 * Shows the Inspire feed. onBindingCreated builds a GroupAdapter whose first row holds the stories
 * and whose next group is the header Section. It also attaches the paging scroll listener and
 * subscribes a renderer and several event observers to the activity-scoped InspireViewModel. The
 * other methods build dialogs for those observers and log a launch event on every resume. Because
 * the same header Section and scroll listener outlive each view, they are detached or reset
 * whenever a view is torn down or rebuilt.
 */
package com.calvavo.inspire

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import bindingclicks.BindingClickCallbacks
import clicks.ClickCallbacks
import clicks.ViewClickCallbacks
import com.calvavo.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.GroupieViewHolder
import app.databinding.InspireFragmentBinding
import decoration.BottomSpaceDecoration
import app.fragments.SuccessDialog
import app.fragments.TextInputDialog
import app.channel.posts.BindingHiltFragment
import inspire.BindingEventObserver
import inspire.BindingEventProperty
import inspire.ChannelPostsWidgetsObserver
import app.channel.posts.ChannelPostsWidgetsProperty
import inspire.FragmentEventObserver
import inspire.FragmentEventProperty
import inspire.InspireStateRenderer
import inspire.PairedEventFirstProperty
import inspire.PairedEventObserver
import inspire.PairedEventSecondProperty
import inspire.ScreenEventObserver
import inspire.ScreenEventProperty
import inspire.TripleEventFirstProperty
import inspire.TripleEventObserver
import inspire.TripleEventSecondProperty
import inspire.TripleEventThirdProperty
import inspire.UiEventObserver
import inspire.UiEventProperty
import inspire.ViewEventObserver
import inspire.ViewEventProperty
import analytics.inspire.InspireAnalytics
import analytics.inspire.RemoteConfigHolder
import itemclicks.ItemClickCallbacks
import app.navigation.Screen
import refresh.RefreshCallbacks
import stories.StoriesRowItem
import stories.StoryItem
import analytics.inspire.RemoteConfigInspire
import javax.inject.Inject
import app.channel.posts.closeButton

class InspireFragment : BindingHiltFragment<InspireFragmentBinding>(R.layout.fragment_inspire) {

    /**
     * Scoped to the host activity, so this fragment receives the same InspireViewModel instance
     * for as long as that activity lives, even when its own view is recreated.
     */
    val viewModel: InspireViewModel by activityViewModels()
    /**
     * Read by InspireScrollListener on each load-more request; while it or its entry is null,
     * paging fetches nothing.
     */
    var currentStory: StoryItem? = null
    /**
     * Created in onBindingCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder<ViewBinding>>
    internal val items = mutableListOf<Group>()
    /**
     * Replaced on every onBindingCreated, and the stories row built there receives the new
     * instance.
     */
    internal var sectionAdapter = GroupieAdapter()
    /**
     * Created once per fragment instance, so the same Section is added to each new groupAdapter.
     */
    internal val headerAdapter = Section()
    internal var inspireTag: String? = null
    internal var analyticsKey: String? = null
    private var inspireTracker: RemoteConfigHolder? = null
    @Inject
    lateinit var inspireAnalyticsLogger: InspireAnalytics

    /** The remote config the author profile switch is read from. */
    @Inject
    lateinit var inspireConfig: RemoteConfigInspire

    /** [inspireAnalyticsLogger] (Java: getAnalyticsLogger()). */
    val analyticsLogger: InspireAnalytics get() = inspireAnalyticsLogger
    override fun getScreen(): Screen = Screen.InspireHome

    /**
     * The same instance is set on both adapters, so clicks on feed items and on stories reach one
     * callback object.
     */
    private val itemClickListener = ItemClickCallbacks(this, 20)

    /**
     * One instance per fragment; it is reset and re-initialised with the new layout manager each
     * time a view is bound.
     */
    internal val scrollListener = InspireScrollListener(this)

    override fun onBindingCreated(binding: InspireFragmentBinding, savedInstanceState: Bundle?) {
        binding as InspireFragmentBinding
        this.binding = binding
        groupAdapter = GroupAdapter()
        groupAdapter.setOnItemClickListener(itemClickListener)
        sectionAdapter = GroupieAdapter()
        sectionAdapter.setOnItemClickListener(itemClickListener)
        binding.recyclerView.adapter = groupAdapter
        binding.recyclerView.addItemDecoration(BottomSpaceDecoration(resources.getDimensionPixelSize(R.dimen.post_item_spacing_between)))
        // Index 0 puts the stories row first, and the header Section added on the next line is
        // appended after it.
        groupAdapter.add(0, StoriesRowItem(sectionAdapter, resources.getDimensionPixelSize(R.dimen.story_item_spacing)))
        groupAdapter.add(headerAdapter)
        scrollListener.reset()
        // The cast requires the RecyclerView to already have a LinearLayoutManager; any other type
        // throws ClassCastException here.
        scrollListener.init(binding.recyclerView.layoutManager as LinearLayoutManager)
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Each subscription is given viewLifecycleOwner rather than the fragment, tying it to the
        // current view's lifecycle.
        viewModel.observeState(viewLifecycleOwner, InspireStateRenderer(binding))
        viewModel.observeEvents(viewLifecycleOwner, ChannelPostsWidgetsProperty, ChannelPostsWidgetsObserver(this))
        viewModel.observeEvents(viewLifecycleOwner, BindingEventProperty, BindingEventObserver(binding, this))
        // Two properties are passed to a single observer, so both events are handled together by
        // one PairedEventObserver.
        viewModel.observeEventPair(
            viewLifecycleOwner,
            PairedEventFirstProperty,
            PairedEventSecondProperty,
            PairedEventObserver(this)
        )
        // Three properties are passed to one TripleEventObserver, which also receives the binding.
        viewModel.observeEventTriple(
            viewLifecycleOwner,
            TripleEventFirstProperty,
            TripleEventSecondProperty,
            TripleEventThirdProperty,
            TripleEventObserver(this, binding)
        )
        viewModel.observeEvents(viewLifecycleOwner, FragmentEventProperty, FragmentEventObserver(this))
        viewModel.observeEvents(viewLifecycleOwner, ScreenEventProperty, ScreenEventObserver(this))
        viewModel.observeEvents(viewLifecycleOwner, ViewEventProperty, ViewEventObserver(this))
        viewModel.observeEvents(viewLifecycleOwner, UiEventProperty, UiEventObserver(this))
        binding.refreshLayout.setOnRefreshListener(RefreshCallbacks(this, 24))
        binding.setClickListener(ClickCallbacks(this, 17))
        binding.expandedImageLayout.closeButton.setOnClickListener(ViewClickCallbacks(binding, 24))
        binding.expandedImageLayout.expandedImage.setOnClickListener(BindingClickCallbacks(this, binding, 11))
    }

    /**
     * The callback is invoked only with true, and only from the button; the resource ids are
     * resolved with getText, and requireContext throws if the fragment is detached.
     */
    fun showSuccessDialog(
        titleResId: Int,
        messageResId: Int,
        buttonResId: Int,
        cancelable: Boolean?,
        callback: (Boolean) -> Unit
    ) {
        SuccessDialog.SuccessDialogBuilder(requireContext()).apply {
            this.title = getText(titleResId)
            this.message = getText(messageResId)
            this.buttonText = getText(buttonResId)
            this.showCloseButton = cancelable
            this.onButtonClick = { callback(true) }
        }.build().show()
    }

    /**
     * Title and message are taken as ready strings, while the negative, positive and hint texts
     * are resource ids resolved here. eventBtnName supplies the hint, and btnTextColor is passed
     * on as the button background.
     */
    public fun showDialog(
        title: String, message: String,
        iconRes: Int,
        isCancelable: Boolean, negativeResId: Int,
        positiveResId: Int, eventBtnName: Int,
        btnTextColor: Int?,
        callback: TextInputDialog.TextInputCallback
    ) {
        TextInputDialog.TextInputDialogBuilder(requireContext()).apply {
            this.iconRes = iconRes
            this.title = title
            this.message = message
            this.negativeText = getText(negativeResId)
            this.cancelable = isCancelable
            this.positiveText = getText(positiveResId)
            this.hint = getText(eventBtnName)
            this.buttonBackground = btnTextColor
            this.callback = callback
        }.build().show()
    }

    override fun onDestroyView() {
        // The header section outlives the view, so it is detached from this view's adapter.
        groupAdapter.remove(headerAdapter)
        super.onDestroyView()
    }

    /**
     * On each resume, including returns from the background, the logger is flushed first and the
     * launch event is logged after the flush.
     */
    override fun onResume() {
        super.onResume()
        inspireAnalyticsLogger.flush()
        inspireAnalyticsLogger.analytics.logEvent(
            "inspire__launched"
        )
    }



    /** The feed's shared forms live beside it (showConfirmDialog(fragment, ...)). */
    companion object {
        /** Read by the shared Java listeners with this fragment as their target. */
        const val INITIAL_VALUE = 0
    }
}
