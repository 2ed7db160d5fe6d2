package app.conversations

import app.chat3.ChatHeader
import app.chat3.ConversationDetail
import app.chat3.PastChatsHeader

/** The "past chats" header row, made from the first past chat, with [title] as its text. */
fun ConversationDetail.copyWithValue(title: String): ChatHeader = PastChatsHeader(
    id = id,
    baseUser = baseUser,
    chatWithAdvisor = chatWithAdvisor,
    status = status,
    createdAt = createdAt,
    modifiedAt = modifiedAt,
    isUnreadMessage = isUnreadMessage,
    lastMessage = title,
    isLastMsgFromUser = isLastMsgFromUser,
    submittedFeedbackType = submittedFeedbackType
)
