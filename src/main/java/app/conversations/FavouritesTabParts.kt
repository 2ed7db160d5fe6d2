package app.conversations

import com.calvavo.jumpingmindsdata.chat.ChatQuota
import com.xwray.groupie.Section

/** No chats are left in the quota (a missing count counts as none). */
fun ChatQuota.Companion.isQuotaExhausted(quota: ChatQuota): Boolean = isExhausted(quota)

/** Empties the section before its rows are replaced. */
fun Section.removeAll() = clear()
