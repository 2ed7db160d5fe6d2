package app.conversations

import com.calvavo.R
import app.tabs.ResTabTitle
import app.tabs.TabTitle

/**
 * tab titles of the conversation list tab layout
 */
enum class ConversationTabType(val title:TabTitle) {
    /**
     * Declared first, so its ordinal is 0, ahead of the user and favourite tabs.
     */
    ADVISOR_CHATS(ResTabTitle(R.string.conversations_advisor_tab_title)),
    USER_CHATS(ResTabTitle(R.string.conversations_user_tab_title)),
    FAV_MWARRIORS(ResTabTitle(R.string.conversation_fav_mwarrior_tab_title))

}
