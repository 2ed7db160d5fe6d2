/*
 * Reacts to a nullable expand signal for the chat request sheet and ignores null. On true, it
 * rebuilds the view pager in expanded mode and refreshes the requests. It half-expands the sheet
 * while a stored shown-count is below the remote config limit, saving the count plus one under a
 * preference key, and collapses it otherwise. On false, it cancels polling and rebuilds the pager
 * in collapsed mode.
 */
package app.conversations

import app.binding.MainTabsBindingBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calvavo.home.conversations.ConversationListFragment

class ChatRequestExpandObserver(val fragment: ConversationListFragment, val mainTabs: MainTabsBindingBase) : (Boolean?) -> Unit {
    override fun invoke(expand: Boolean?) {
        expand?.let {
            if (it) {
                fragment.setupViewPager(mainTabs, true)
                fragment.viewModel.refreshChatRequests()
                val conversationPreferenceUtils = fragment.conversationsPreferenceUtils
                val homeRemoteConfig = fragment.homeRemoteConfig
                // Example: a limit of 3 with a stored count of 3 fails the check below, so the
                // sheet collapses.
                val configValue: Int =
                        homeRemoteConfig.remoteConfigManager.getInt("chat_requests_expanded_count_limit")

                // the sheet is expanded automatically only up to the configured number of times
                if (conversationPreferenceUtils.chatRequestsExpandedShownCount < configValue) {
                    fragment.chatRequestBottomSheet.bottomSheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    // apply() writes the preference asynchronously; the count read on the next
                    // signal comes from this shared preferences object.
                    conversationPreferenceUtils.preferences.edit()
                            .putInt(
                                    "state__chat_requests_expanded__shown_count",
                                    conversationPreferenceUtils.chatRequestsExpandedShownCount + 1
                            )
                            .apply()
                } else {
                    fragment.chatRequestBottomSheet.bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                fragment.viewModel.cancelPolling()
                fragment.setupViewPager(mainTabs, false)

            }
        }
    }
}
