package app.chat

import app.chat3.ChatMessage
import app.chat3.SystemMessage
import app.network.Result
import beldaza.BeldaZaRepository

// The chat SDK's send calls under the names the resend job uses.

/** Sends a chat message (text, or sticker with its image) with the conversation's ids. */
suspend fun BeldaZaRepository.sendMessage(chatMessage: ChatMessage): Result<ChatMessage> = sendSticker(chatMessage)

/** Sends a system message with its category and data. */
suspend fun BeldaZaRepository.sendSystemMessage(systemMessage: SystemMessage): Result<ChatMessage> = sendTextMessage(systemMessage)

/** Status, retry count and SDK id of a stored chat message. */
suspend fun ChatDao.updateMessageRetryStatus(id: String, messageStatus: String, retry: Int, beldaZaId: Int) =
    updateChatMessageEngineState(id, messageStatus, retry, beldaZaId)
