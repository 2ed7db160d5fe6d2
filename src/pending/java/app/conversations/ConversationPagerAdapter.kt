package app.conversations

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ConversationPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val shouldShowAdvisorTab: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count follows the flag: the advisor layout uses ConversationTabType, otherwise
     * UserConversationTabType.
     */
    override fun getItemCount(): Int {
        return if (shouldShowAdvisorTab) {
            ConversationTabType.values().size
        } else {
            UserConversationTabType.values().size
        }
    }
}
