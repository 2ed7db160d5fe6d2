/*
 * Shows the user's conversations in a ViewPager2 whose pages are linked to a tab strip, plus a
 * chat request bottom sheet, all driven by an activity-scoped ConversationListViewModel.
 * onBindingCreated builds the sheet, keeps the pager and subscribes observers to slices of the
 * view model state for as long as the view lives. setupViewPager can run again to rebuild the
 * adapter and tabs, and it replaces the previous mediator and callback registration rather than
 * stacking them. Lifecycle callbacks start loading conversations and chat requests. The page
 * callback starts or stops chat request polling depending on which tab is selected.
 */
package com.calvavo.home.conversations

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainTabsBindingBase
import com.google.android.material.tabs.TabLayoutMediator
import com.calvavo.R
import conversations.AdvisorTabObserver
import app.conversations.ChatRequestExpandObserver
import app.conversations.ChatRequestRespondObserver
import app.conversations.ChatRequestSheetStateObserver
import app.conversations.ChatRequestStateObserver
import app.conversations.ChatRequestsSheet
import conversations.ChatRequestsSheetProperty
import app.conversations.ConversationListRefreshAction
import app.conversations.ConversationPagerAdapter
import app.conversations.ConversationStateChangeHandler
import app.conversations.HiltConversationListBaseFragment
import app.conversations.RespondToRequestStateRef
import app.conversations.ShouldShowAdvisorTabProperty
import app.conversations.ShouldShowAdvisorTabReference
import app.conversations.ConversationListViewState
import dagger.hilt.android.AndroidEntryPoint
import app.home.AnalyticsEvents
import app.home.HomeRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.Screen
import preferences.ConversationsPreferenceUtils
import tabs.ConversationListAdapter

/**
 * Fragment whose binding is a MainTabsBindingBase inflated from fragment_conversation_list.
 */
class ConversationListFragment :
    HiltConversationListBaseFragment<MainTabsBindingBase>(R.layout.fragment_conversation_list) {

    /**
     * Index of the last selected page, updated by setupViewPager and the page callback, and
     * written to the saved state bundle.
     */
    private var currentPage = INITIAL_PAGE
    /**
     * Assigned in onBindingCreated; onDestroyView reads it, so it must not run before a binding
     * exists.
     */
    lateinit var pager: ViewPager2
    /**
     * Null until onBindingCreated; chatRequestBottomSheet throws if it is read earlier.
     */
    private var chatRequestsSheet: ChatRequestsSheet? = null
    /**
     * Kept so the next setupViewPager call can detach the previous mediator before attaching a new
     * one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    val screen: Screen = Screen.Chats

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents

    @Inject
    lateinit var homeRemoteConfig: HomeRemoteConfig

    @Inject
    lateinit var conversationsPreferenceUtils: ConversationsPreferenceUtils

    companion object {

        private const val INITIAL_PAGE = 0

        private const val VIEW_PAGER_CURRENT_ITEM = "viewPagerCurrentItem"

        /**
         * Takes the fragment explicitly so this companion function can write its private fields;
         * every call replaces the adapter and the tab mediator.
         */
        fun setupViewPager(
            fragment: ConversationListFragment,
            tabsBinding: MainTabsBindingBase,
            shouldShowAdvisorTab: Boolean,
            initialPage: Int = INITIAL_PAGE
        ) {
            fragment.currentPage = initialPage
            tabsBinding.viewPager.setCurrentItem(initialPage, true)
            tabsBinding.viewPager.isUserInputEnabled = true
            tabsBinding.viewPager.isSaveEnabled = true
            (tabsBinding.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
                View.OVER_SCROLL_NEVER

            // The child fragment manager and this fragment's lifecycle make the page fragments
            // children of this fragment.
            tabsBinding.viewPager.adapter = ConversationPagerAdapter(
                fragment.childFragmentManager,
                fragment.lifecycle,
                shouldShowAdvisorTab
            )

            // Detaching first unbinds the old mediator from the pager, so only the new one keeps
            // the tabs in sync.
            fragment.tabLayoutMediator?.detach()
            fragment.tabLayoutMediator = TabLayoutMediator(
                tabsBinding.tabs,
                tabsBinding.viewPager,
                ConversationListAdapter(shouldShowAdvisorTab, fragment)
            )
            // Attaching fills the tab strip from the new adapter and keeps it in step with page
            // changes.
            fragment.tabLayoutMediator?.attach()

            // Unregistering before registering keeps the same callback registered at most once,
            // however often setupViewPager runs.
            tabsBinding.viewPager.unregisterOnPageChangeCallback(fragment.pageChangeListener)
            tabsBinding.viewPager.registerOnPageChangeCallback(fragment.pageChangeListener)
        }
    }

    /**
     * Scoped to the activity, so its state and jobs outlive this fragment's view and are shared
     * with anything else using the same activity.
     */
    val viewModel: ConversationListViewModel by activityViewModels()

    /** The chat request sheet, once the view is bound. */
    val chatRequestBottomSheet: ChatRequestsSheet get() = chatRequestsSheet!!

    /** Rebuilds the tabs with or without the advisor's tab. */
    fun setupViewPager(tabsBinding: MainTabsBindingBase, shouldShowAdvisorTab: Boolean) =
        setupViewPager(this, tabsBinding, shouldShowAdvisorTab)

    override fun onBindingCreated(binding: MainTabsBindingBase, savedInstanceState: Bundle?) {

        val tabsBinding = binding as MainTabsBindingBase
        // The sheet reaches back into this fragment through the refresh action and the state
        // change handler it is given.
        chatRequestsSheet = ChatRequestsSheet(
            containerBinding = tabsBinding.bottomSheetChatRequests,
            conversationsPreferenceUtils = conversationsPreferenceUtils,
            homeRemoteConfig = homeRemoteConfig,
            conversationListRefreshAction = ConversationListRefreshAction(this),
            conversationStateChangeHandler = ConversationStateChangeHandler(this)
        )

        pager = tabsBinding.viewPager

        // Every observer is tied to viewLifecycleOwner, so it stops receiving state once the view
        // is destroyed.
        viewModel.observe(viewLifecycleOwner, ChatRequestSheetStateObserver(this))
        viewModel.observeProperty(viewLifecycleOwner, ConversationListViewState::shouldShowAdvisorTab, ChatRequestExpandObserver(this, tabsBinding))
        // Observes the advisor tab flag together with the sheet property, so the observer sees
        // both values whenever either one changes.
        viewModel.observeProperties(viewLifecycleOwner, ConversationListViewState::shouldShowAdvisorTab, ChatRequestsSheetProperty, AdvisorTabObserver(this, tabsBinding))
        viewModel.observeProperty(viewLifecycleOwner, RespondToRequestStateRef.instance, ChatRequestRespondObserver(this, tabsBinding))

        viewModel.observe(viewLifecycleOwner, ChatRequestStateObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only when the fragment is recreated from saved state; getChatRequests cancels any
        // earlier collector, so the new one replaces it.
        if (savedInstanceState != null) viewModel.viewModelScope.launch { viewModel.getChatRequests() }

        viewModel.viewModelScope.launch { viewModel.getConversationDetailsList() }
        // Depending on the remote config flag, this either starts polling or falls back to
        // collecting the ongoing request.
        viewModel.refreshChatRequests()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the callback, which holds this fragment and the view model, from firing for a
        // pager whose view is gone.
        pager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Both events are logged on every resume, not only on first creation.
        homeAnalyticsLogger.trackAppOpened()
        homeAnalyticsLogger.trackNamedEvent("chats__launched")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(VIEW_PAGER_CURRENT_ITEM, currentPage)
    }

    override fun onStart() {
        super.onStart()
        // getConversationDetailsList cancels the previous collector each time, so after these
        // calls only the most recently launched collection keeps running.
        viewModel.getConversationDetailsList()
        viewModel.viewModelScope.launch { viewModel.getConversationDetailsList() }
    }

    // Polls chat requests only while the first tab is shown.
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Position 0 restarts polling for advisors only, because isAdvisor == true treats null as
        // false; any other position cancels polling. Both branches record the position.
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                if (viewModel.currentState.isAdvisor == true) viewModel.refreshChatRequests()
                currentPage = position
            } else {
                viewModel.cancelPolling()
                currentPage = position
            }
        }
    }


}
