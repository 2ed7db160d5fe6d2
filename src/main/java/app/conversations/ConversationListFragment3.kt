/*
 * Lists the preferred advisors in a swipe-to-refresh RecyclerView, fed by an activity-scoped
 * ConversationListViewModel. onBindingCreated attaches one Section, observes preferAdvisorsList
 * and starts a load. The same load runs again on each swipe-to-refresh. Each Success with data
 * rebuilds the rows, or shows a placeholder when the list is empty. Tapping a row checks the
 * reconnect flag and the chat quota, then either dispatches OpenAdvisorChat or shows a dialog.
 * onResume logs a screen view.
 */
package app.conversations

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.binding.RefreshableListBinding
import decoration.DividerDecoration
import app.dialog.AppDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder as ItemAdapterState
import com.xwray.groupie.Section
import app.home.AnalyticsEvents
import app.navigation.AppEventsHandlerChannels
import app.navigation.OpenAdvisorChat
import app.navigation.Screen
import app.ui.handler.DefaultActionHandler
import com.calvavo.R
import com.calvavo.home.conversations.ConversationListViewModel
import com.calvavo.jumpingmindsdata.chat.ChatQuota
import app.ui.route.Result as ResourceV2
import analytics.logScreenView
import app.eventstore.launchPreferredAdvisorsList
import app.navigation.eventDispatcher
import javax.inject.Inject

class ConversationListFragment3 : HiltProfileBaseFragment<RefreshableListBinding>(R.layout.fragment_fav_mwarriors) {

    /**
     * Activity-scoped, so this state is shared with other fragments in the same activity and
     * survives switching tabs.
     */
    val viewModel by activityViewModels<ConversationListViewModel>()

    private val screen = Screen.FavMWarriorChats

    @Inject
    lateinit var homeAnalyticsLogger: AnalyticsEvents

    @Inject
    lateinit var appEventsHandler: AppEventsHandlerChannels

    /**
     * Kept as a field so that the observer fills the same section that onBindingCreated attaches.
     */
    val conversationsAdapter = Section()


    fun getScreen(): Screen = screen

    override fun onBindingCreated(binding: RefreshableListBinding, savedInstanceState: Bundle?) {
        val adapter = GroupAdapter<ItemAdapterState>()
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                requireContext(),
                resources.getDimensionPixelSize(R.dimen.default_side_margin)
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.add(conversationsAdapter)
        viewModel.observeState(viewLifecycleOwner, ConversationListViewState::preferAdvisorsList) {
            // Every emission, Loading included, stops the swipe spinner.
            binding.swipeRefresh.isRefreshing = false
            when (it) {
                is ResourceV2.Failure -> DefaultActionHandler.handle(
                    it.errorResponse,
                    requireActivity()
                )
                is ResourceV2.Loading -> {
                }
                is ResourceV2.Success -> {
                    // A Success with null data leaves the current rows as they are.
                    it.data?.let {
                        // A snapshot taken once per emission; the row taps later read this
                        // snapshot's reconnect flag and message, not the state at tap time.
                        val triggerAdvisorChat = viewModel.currentState()
                        val chatSummaries = it.toMutableList()
                        if (chatSummaries.isEmpty()) {
                            conversationsAdapter.clear()
                            // Cleared first so that the section is empty and its placeholder
                            // shows.
                            conversationsAdapter.setPlaceholder(EmptyStateItem(0))
                        } else {
                            val items = chatSummaries.map {
                                FavWarriorOrStickerItem(it) { advisor ->
                                    val chatQuota = it.chatQuota
                                    // The checks run in order, so a disabled reconnect wins over
                                    // quota. Example: reconnect enabled with an exhausted quota
                                    // shows the quota dialog; a null quota does nothing.
                                    when {
                                        triggerAdvisorChat.isReconnectEnabled.not() -> {
                                            showErrorDialog(triggerAdvisorChat.disableErrorMessage)
                                        }
                                        chatQuota != null && ChatQuota.isQuotaExhausted(chatQuota) -> showErrorDialog(this.context?.getString(R.string.extend_chat_session_quota_exhausted))
                                        chatQuota != null && !ChatQuota.isQuotaExhausted(chatQuota) -> appEventsHandler.eventDispatcher.dispatch(
                                            OpenAdvisorChat(advisor)
                                        )
                                        else -> {
                                        }
                                    }
                                }
                            }
                            if (items.isNotEmpty()) {
                                conversationsAdapter.removeAll()
                                conversationsAdapter.replaceAll(items)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        binding.swipeRefresh.setOnRefreshListener {
            // A refresh uses the same call as the first load; results arrive through the observer
            // above.
            launchPreferredAdvisorsList(viewModel)
        }
        launchPreferredAdvisorsList(viewModel)
    }

    private fun showErrorDialog(message: String?, subtitle: String? = null, buttonTextResId: Int = R.string.btn_dismiss) {
        AppDialog.Builder(requireContext()).apply {
            // A null message gives an empty title.
            title = message ?: ""
            subTitle = ""
            buttonText = getText(buttonTextResId)
        }.build().show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        homeAnalyticsLogger.analytics.logScreenView(screen.route)
    }

}
