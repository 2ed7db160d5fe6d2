/*
 * Shows an advisor's conversation list from the activity-scoped view model. When the view binding
 * is created, it builds an adapter whose item click logs analytics and navigates to the
 * conversation, sets up the recycler view, and subscribes to three pieces of view-model state.
 * Each successful details result is reordered into ongoing chats, then a title entry and the past
 * chats. Pull-to-refresh reloads chat requests, and stopping the fragment cancels the view model's
 * polling.
 */
package app.conversations

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.binding.NotificationsLayoutBinding
import app.chat3.ChatHeader
import app.chat3.ConversationDetail
import app.home.AnalyticsEvents as HomeAnalyticsLogger
import app.navigation.Screen
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.profile.model.UserInfo
import app.ui.route.Result
import app.view.navigateWithAction
import app.view.setAnimationsEnabled
import com.calvavo.R
import com.calvavo.home.conversations.ConversationListViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration
import javax.inject.Inject

class ConversationListFragment2 : HiltBaseFragment<NotificationsLayoutBinding>( R.layout.fragment_advisor_conversations ) {

    @Inject
    lateinit
      var homeAnalyticsLogger : HomeAnalyticsLogger
    
    @Inject
    lateinit
      var userCredentialsProvider : UserInfo
    
    
      val  screen : Screen = Screen.AdviserChats
    
 /**
  * Scoped to the activity, so the view model outlives this view and may be shared with other
  * fragments of the same activity.
  */
 val viewModel : ConversationListViewModel      by       activityViewModels()
    
    override
 fun          onBindingCreated( binding : NotificationsLayoutBinding, savedInstanceState : Bundle? ): Unit = with(binding) {

        // Created once per binding and reused for every emission; it is cleared on each successful
        // result, and only a copy is handed to the adapter.
        val conversationList = mutableListOf<ChatHeader?>()

        val user = userCredentialsProvider.user

        // The second argument passed to the destination is fixed at 1 for every click from this
        // list.
        val onItemClick : (ConversationDetail) -> Unit = {

            homeAnalyticsLogger.trackConversationOpened(
                fromPage = screen.route,
                trigger  = "app.home.chats.raltedex",
                conversationDetail = it )

            navigateWithAction(
                CornerMoodOrRalteDexDestination( it.conversationId , 1 ) )
        }

        val adapter = ConversationListAdapter( user , onItemClick  )
        
        with(recyclerView) {

            setAnimationsEnabled( enable = false )
            addItemDecoration(
                DividerDecoration(
                    requireContext() , requireContext().resources.getDimensionPixelSize(R.dimen.default_side_margin) ) )
            itemAnimator = null // a sign that stops the animations
            this.adapter = adapter
        }

        // Observations are tied to the view lifecycle, so they stop when the view is destroyed and
        // start again on the next binding.
        viewModel.observe   ( viewLifecycleOwner , ConversationStateUpdater( this ) )

        viewModel.observeWith( viewLifecycleOwner , RespondToRequestStateRef2.instance , ScrollToTopOnLoad( this ) )

        viewModel.observeWith( viewLifecycleOwner , AdvisorConversationDetailsListRef.instance ) {

            // The spinner is stopped for every result, including failures, and not only for
            // successful ones.
            refreshLayout.isRefreshing = false

            when( it ) {
              is Result.Success -> {
                    // A success with null data leaves the displayed list as it was.
                    it.data?.let { details ->
                        conversationList.clear()
                        // Both filters compare against true or false, so null entries and entries
                        // whose ongoing flag is null appear in neither group. For example, [A
                        // ongoing, B past, C past, null] becomes [A, header, B, C].
                        conversationList.addAll( details.filter { it?.isOngoing == true } )
                        val stale = details.filter { it?.isOngoing == false }
                        if( stale.isNotEmpty() ) {
                            // The header is a copy of the first past chat made with the past-chats
                            // title, so it goes through the same adapter as the rows.
                            val deets = stale
                                .firstOrNull()
                                ?.copyWithValue( getString( R.string.past_chats_title ) )
                            conversationList.add( deets )
                            conversationList.addAll( stale )
                        }
                        adapter.submitList( conversationList.toList() )
                    }
                }
                else -> {}
            }
        }
        refreshLayout.setOnRefreshListener { viewModel.refreshChatRequests() }
    }
    
    override fun onResume()
    {
        super.onResume()

        // Logged on every resume, including a return from an opened conversation.
        homeAnalyticsLogger.trackAppOpened()
    }

    override fun onPause() {
        super.onPause()
    }
    
    override fun onStart()
    {
        super.onStart()
    }
    
    override fun onStop()
    {
        super.onStop()
        // Polling stops whenever the fragment leaves the screen, and nothing shown here restarts
        // it in onStart.
        viewModel.cancelPolling()
    }
    
    companion object { const val DEFAULT_INDEX = 0 }
}
