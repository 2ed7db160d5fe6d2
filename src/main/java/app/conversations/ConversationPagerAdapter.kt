/*
 * Supplies the ViewPager2 pages for the conversation tabs. The page count and the tab at each
 * position both depend on shouldShowAdvisorTab. With it, the pages are ConversationTabType values
 * in declaration order. Without it, UserConversationTabType values are mapped to matching
 * ConversationTabType entries.
 */
package app.conversations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ConversationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val shouldShowAdvisorTab: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return if (shouldShowAdvisorTab) {
            ConversationTabType.values().size
        } else {
            UserConversationTabType.values().size
        }
    }

    /** The page of a tab: the advisor's chats, the user's chats, or the favourite mWarriors. */
    override fun createFragment(position: Int): Fragment {
        val tab = if (shouldShowAdvisorTab) {
            // The position indexes the enum directly, so the tab order follows declaration order,
            // and a position outside the enum throws.
            ConversationTabType.values()[position]
        } else {
            // Only user chats and favourites come out of this branch, so the advisor page is never
            // created without the advisor tab.
            when (UserConversationTabType.values()[position]) {
                ConversationTab.USER_CHATS -> ConversationTabType.USER_CHATS
                ConversationTab.FAV_Mwarrior -> ConversationTabType.FAV_MWARRIORS
            }
        }
        return when (tab) {
            // Each call builds a new fragment; FragmentStateAdapter keeps and restores the page's
            // saved state itself.
            ConversationTabType.ADVISOR_CHATS -> ConversationListFragment2()
            ConversationTabType.USER_CHATS -> UserConversationsFragment()
            ConversationTabType.FAV_MWARRIORS -> ConversationListFragment3()
        }
    }
}
