package tabs

import androidx.fragment.app.Fragment
import app.conversations.ConversationTabType
import app.conversations.UserConversationTabType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names the chats tab's tabs: with the advisor's tab first for an advisor, else the user's tabs. */
class ConversationListAdapter(
    private val shouldShowAdvisorTab: Boolean,
    private val fragment: Fragment
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = if (shouldShowAdvisorTab) {
            ConversationTabType.values()[position].title
        } else {
            UserConversationTabType.values()[position].title
        }
        tab.text = title.text(fragment.requireContext())
    }
}
