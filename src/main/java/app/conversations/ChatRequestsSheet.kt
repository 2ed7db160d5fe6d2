/*
 * Shows pending chat requests in a bottom sheet whose RecyclerView holds three sections: a header,
 * an empty-state row and one row per request. The init block attaches the adapter and starts the
 * sheet collapsed and not hideable. Each showChatRequests call rebuilds all three sections and
 * then picks the sheet state. Whether the sheet opens half-expanded depends on the host's expanded
 * count compared with a remote config limit. The header callbacks and request rows send their
 * events out through the constructor lambdas.
 */
package app.conversations

import android.view.View
import app.binding.ContainerRecyclerBinding
import app.chat3.ChatRequest
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder as ItemAdapterState
import com.xwray.groupie.Section
import app.home.BottomSheetHeaderItem
import app.home.HomeRemoteConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ChatRequestsSheet(
    private val binding: ContainerRecyclerBinding,
    private val host: ChatRequestsLayout,
    private val homeRemoteConfig: HomeRemoteConfig,
    private val onSheetHidden: () -> Unit,
    private val onChatRequestToggle: (String, Boolean) -> Unit
) {

    /**
     * BottomSheetBehavior.from throws unless parentSheetLayout is a CoordinatorLayout child
     * carrying a BottomSheetBehavior, so the binding's layout must provide one.
     */
    val bottomSheet = BottomSheetBehavior.from(binding.parentSheetLayout)

    /** The sheet's own binding, whose busy state the screen sets. */
    val adminSheetBinding: ContainerRecyclerBinding get() = binding

    /**
     * The sheet as the chats tab builds it: the expanded count comes from the tab's preferences,
     * a hidden sheet refreshes the lists and a request's accept or reject goes to the handler.
     */
    constructor(
        containerBinding: ContainerRecyclerBinding,
        conversationsPreferenceUtils: preferences.ConversationsPreferenceUtils,
        homeRemoteConfig: HomeRemoteConfig,
        conversationListRefreshAction: () -> Unit,
        conversationStateChangeHandler: (String, Boolean) -> Unit
    ) : this(
        containerBinding,
        object : ChatRequestsLayout {
            // Read on each showChatRequests call that has requests; this class only reads the
            // count and never changes it.
            override fun chatRequestsExpandedCount(): Int = conversationsPreferenceUtils.chatRequestsExpandedShownCount
        },
        homeRemoteConfig,
        conversationListRefreshAction,
        conversationStateChangeHandler
    )

    private var chatRequestsAdapter = GroupAdapter<ItemAdapterState>()
    private var chatRequestsHeaderAdapter: Section = Section()
    private var emptyStateAdapter: Section = Section()
    private var requestItemsAdapter: Section = Section()

    init {
        bottomSheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        binding.recyclerView.adapter = chatRequestsAdapter
        // The order of these adds sets the order on screen: the header on top, then the
        // empty-state row, then the requests.
        chatRequestsAdapter.add(chatRequestsHeaderAdapter)
        chatRequestsAdapter.add(emptyStateAdapter)
        chatRequestsAdapter.add(requestItemsAdapter)

        // Not hideable, so the user cannot swipe the sheet off screen; only the header's first
        // callback reports a hide.
        bottomSheet.isHideable = false
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun showChatRequests(chatRequests: List<ChatRequest>) {
        val hasChatRequests = chatRequests.size > 0
        if (hasChatRequests) {
            emptyStateAdapter.clear()
        } else {
            // update replaces the section's contents, so repeated empty lists still show a single
            // placeholder row.
            emptyStateAdapter.update(listOf(NoChatRequestsItem()))
        }

        // The header gets the request count; its callbacks, in order, forward a hide, lock the
        // sheet collapsed and unhideable, and toggle its size.
        chatRequestsHeaderAdapter.update(
            listOf(
                BottomSheetHeaderItem(
                    chatRequests.size,
                    { onSheetHidden.invoke() },
                    {
                        bottomSheet.isHideable = false
                        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                    },
                    {
                        // Toggle example: from HALF_EXPANDED or EXPANDED the sheet collapses; from
                        // COLLAPSED or any other state it expands.
                        bottomSheet.state =
                            if (listOf(
                                BottomSheetBehavior.STATE_EXPANDED,
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            ).contains(bottomSheet.state)
                            ) {
                                BottomSheetBehavior.STATE_COLLAPSED
                            } else {
                                BottomSheetBehavior.STATE_EXPANDED
                            }
                    }
                )
            )
        )

        // Cleared before re-adding so that repeated calls do not stack duplicate rows.
        requestItemsAdapter.clear()
        chatRequests.forEach { chatRequest ->
            requestItemsAdapter.add(
                ChatRequestBottomSheetItem(chatRequest) { requestId, isConverted ->
                    onChatRequestToggle.invoke(requestId, isConverted)
                }
            )
        }

        if (chatRequests.isNotEmpty()) {
            val chatRequestBottomSheetExpandedLimit = homeRemoteConfig
                .remoteConfigManager.firebaseRemoteConfig.getLong("chat_requests_expanded_count_limit")
                .toInt()
            // Example: with a limit of 3 and a host count of 1, the sheet opens half-expanded and
            // the method returns early; with a count of 3, or with an empty list, it falls through
            // and collapses.
            if (host.chatRequestsExpandedCount() < chatRequestBottomSheetExpandedLimit) {
                bottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                return
            }
        }

        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
