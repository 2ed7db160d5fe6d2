/*
 * Shows the user's conversations in a list, with ongoing chats first and past chats after a header
 * row. The adapter is built with the current user and a click handler that logs an analytics event
 * and then navigates to the chat destination. The activity-scoped view model is then observed
 * twice: the whole state drives ListStateUpdater, and the user conversation list is regrouped on
 * each Success. Pull-to-refresh asks the view model to refetch, and any emission of the list
 * property ends the refresh spinner.
 */
package app.conversations

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.binding.RefreshListBinding
import app.chat3.ChatHeader
import app.chat3.ConversationDetail
import decoration.DividerDecoration
import app.home.AnalyticsEvents
import app.navigation.Screen
import app.navigation.destinations.CornerMoodOrRalteDexDestination
import app.profile.model.UserInfo
import app.view.navigateWithAction
import app.view.setAnimationsEnabled
import app.ui.error.ErrorResponseHandler
import com.calvavo.R
import com.calvavo.home.conversations.ConversationListViewModel
import app.ui.route.Result as ResourceV2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

class UserConversationsFragment :
    HiltSettingsBaseFragment<RefreshListBinding>(R.layout.fragment_user_conversations) {

    override fun onBindingCreated(binding: RefreshListBinding, savedInstanceState: Bundle?): Unit = with(binding) {
        // Reused across emissions: it is cleared and refilled on each Success, then copied on
        // submission so the adapter never holds the instance that is later cleared.
        val conversationsMutableList = mutableListOf<ChatHeader?>()
        // Read once when the binding is created and handed to the adapter.
        var currentActiveUser = userCredentialsProvider.getUser()
        val conversationsListAdapter =
            ConversationListAdapter(currentActiveUser) { conversationDetail ->
                homeAnalyticsLogger
                    .trackConversationOpened(
                        screen.route,
                        "app.home.chats.raltedex",
                        conversationDetail
                    )
                navigateWithAction(
                    CornerMoodOrRalteDexDestination(
                        conversationDetail.conversationId,
                        1
                    )
                )
            }


        // disable animations
        recyclerView.setAnimationsEnabled(false)
        recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(), requireContext().resources
                    .getDimensionPixelSize(R.dimen.default_side_margin)
            )
        )
        // With no item animator, list updates are applied without change animations.
        recyclerView.setItemAnimator(null)
        recyclerView.setAdapter(conversationsListAdapter)


        conversationViewModel.observe(viewLifecycleOwner, ListStateUpdater(this))
        // Only userConversationDetailsList is watched here; the rest of the state goes to
        // ListStateUpdater above.
        conversationViewModel.observeProperty(
            viewLifecycleOwner,
            UserConversationDetailsListRef.instance
        ) { result ->
            refreshLayout.setRefreshing(false)


            when (result) {
                is ResourceV2.Success -> {
                    var all: List<ConversationDetail?>? = result.data
                    // A Success with null data keeps whatever list is already shown.
                    if (all != null) {
                        conversationsMutableList.clear()
                        // Null entries fail both this filter and the past filter below, so they
                        // are dropped.
                        val ongoing = all.filter { c -> c?.isOngoing == true }
                        conversationsMutableList.addAll(
                            ongoing
                        )

                        val past = all.filter { c -> c != null && !c.isOngoing }
                        if (!past.isEmpty()) {
                            // For all = [A ongoing, null, B past, C past], the list becomes [A,
                            // header from B, B, C], where the header is copyWithValue applied to B
                            // with the past-chats title.
                            val last = past.firstOrNull()
                            val header = if (last != null) {
                                val label: String = getString(R.string.past_chats_title)
                                last.copyWithValue(label)
                            } else {
                                null
                            }
                            conversationsMutableList.add(header)
                            conversationsMutableList.addAll(past)
                        }
                        // No header is added when there are no past chats, so a list of only
                        // ongoing chats has no separator row.
                        conversationsListAdapter.submitList(conversationsMutableList.toList())
                    }
                }

                is ResourceV2.Failure -> {
                    val resp = result.errorResponse
                    // On failure the error is shown through ErrorResponseHandler with
                    // refreshLayout passed in, and the current list stays as it is.
                    ErrorResponseHandler.showErrorResponse(resp, requireActivity(), refreshLayout)
                }

                else -> {}
            }

        }

        // The spinner stays on until the user list property emits again.
        refreshLayout.setOnRefreshListener { conversationViewModel.refreshConversations() }
    }

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents
    val screen: Screen = Screen.UserChats

    /**
     * activityViewModels scopes the view model to the host activity, so fragments in that activity
     * share one instance.
     */
    private val conversationViewModel: ConversationListViewModel by activityViewModels()

    @Inject
    lateinit var userCredentialsProvider: UserInfo

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only when the fragment is first created.
        homeAnalyticsLogger.trackAppOpened()
    }
}
