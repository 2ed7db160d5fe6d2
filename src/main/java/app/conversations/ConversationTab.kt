/*
 * Tabs of the conversation list, each holding its title as a string resource; declaration order
 * gives the ordinals.
 */
package app.conversations

import com.calvavo.R
import app.tabs.ResTabTitle
import app.tabs.TabTitle

enum class ConversationTab constructor(
        val title: TabTitle
) {
    USER_CHATS(
            title = ResTabTitle(R.string.conversations_user_tab_title)
    ),
    FAV_Mwarrior(
            title = ResTabTitle(R.string.conversation_fav_mwarrior_tab_title)
    ),
}
