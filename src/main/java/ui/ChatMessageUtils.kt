package ui

import app.chat3.ChatMessage
import app.chat3.ChatTypingState
import app.chat3.ReceivedChatMessage
import app.chat3.ReceivedChatTypingState
import app.chat3.ReceivedSystemMessage
import app.chat3.SystemMessageCategory
import com.beldetro.pro.models.BaseMessage
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.TypingIndicator
import java.time.Instant
import org.json.JSONException
import org.json.JSONObject

/**
 * Throws JSONException if the message, session or conversation ID key is absent from the metadata.
 */
@Suppress("SpellCheckingInspection")
@Throws(JSONException::class)
fun TextMessage.toChatMessage(): ChatMessage =
    if (metadata != null && metadata.has("JM_systemMessageCategory")) {
        ReceivedSystemMessage(
            metadata.getString(ChatMessage.JM_MESSAGE_ID_KEY),
            sender.uid,
            sender.name,
            receiverUid,
            text,
            sessionId = metadata.getString(ChatMessage.JM_SESSION_ID_KEY),
            conversationId = metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY),
            Instant.ofEpochMilli(toEpochMillis(sentAt)),
            null,
            category =
            try {
                // A category name with no matching enum constant falls back to CHAT_DEFAULT
                // instead of failing.
                SystemMessageCategory.valueOf(metadata.getString("JM_systemMessageCategory"))
            } catch (e: IllegalArgumentException) {
                SystemMessageCategory.CHAT_DEFAULT
            },
            dataJSON = metadata.optString("JM_systemMessageDataJson"),
            beldaZaId = id,
            connectionId = metadata.optString("JM_connectionId")
        )
    } else {
        if (metadata == null) throw JSONException("Message metadata is missing")
        ReceivedChatMessage(
            metadata.getString(ChatMessage.JM_MESSAGE_ID_KEY),
            sender.uid,
            receiverUid,
            text,
            sessionId = metadata.getString(ChatMessage.JM_SESSION_ID_KEY),
            conversationId = metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY),
            Instant.ofEpochMilli(toEpochMillis(sentAt)),
            imageUrl = metadata.optString("JM_sticker"),
            beldaZaId = id,
            connectionId = metadata.optString("JM_connectionId"),
        ).also {
            // Only ordinary chat messages are filtered; system messages keep their text.
            applyProfanityFilter(it, this@toChatMessage)
        }
    }

/**
 * Returns the timestamp in milliseconds: values below 99999999999 are taken as seconds
 * and converted, larger values are returned unchanged.
 */
fun toEpochMillis(baseMessageTimestamp: Long): Long =
    if (baseMessageTimestamp < 99999999999L) baseMessageTimestamp * 1000 else baseMessageTimestamp

/**
 * Sets beldaZaId whenever a message is given, and returns the same msg instance; the text
 * changes only when a clean version is present.
 */
fun applyProfanityFilter(msg: ChatMessage, message: TextMessage?): ChatMessage {
    var extension: JSONObject? = null
    // Look in the metadata for the "profanity-filter" object injected by the extension;
    // its "message_clean" string replaces the received message text
    message?.also { m ->
        msg.beldaZaId = m.id
        val metadata = m.metadata
        if (metadata != null) {
            if (metadata.has("@injected")) {
                val injectedObject = metadata.getJSONObject("@injected")
                if (injectedObject.has("extensions")) {
                    val extensionsObject = injectedObject.getJSONObject("extensions")
                    if (extensionsObject.has("profanity-filter")) {
                        extension = extensionsObject.getJSONObject("profanity-filter")
                    }
                }
            }
        }
    }

    // If the extension is found, check for the data
    var messageClean: String? = null
    if (extension != null) {
        val e = extension!!
        if (e.has("profanity")) {
            val profanity = e.getString("profanity")
            // Case-insensitive, so "YES" also matches; any other value leaves the text as
            // received.
            if ("yes".equals(profanity, true)) {
                if (e.has("message_clean")) {
                    messageClean = e.getString("message_clean")
                }
            }
        }
    }

    // update the message with the clean text (if there is one)
    if (messageClean != null) {
        msg.message = messageClean
    }

    return msg
}

@Suppress("SpellCheckingInspection")
// Builds a typing event only when the indicator carries both session and conversation IDs
internal fun TypingIndicator.toTypingEvent(isTyping: Boolean): ChatTypingState? =
    if (metadata?.has(ChatMessage.JM_SESSION_ID_KEY) == true &&
        metadata.has(ChatMessage.JM_CONVERSATION_ID_KEY)
    ) {
        ReceivedChatTypingState(
            isTyping,
            receiverId,
            receiverType,
            sender.uid,
            metadata.getString(ChatMessage.JM_SESSION_ID_KEY) ?: "",
            metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY) ?: "",
            lastTimestamp
        )
    } else {
        null
    }

// Returns this message as a text message if it has text and has not been deleted
fun BaseMessage.asTextMessage() = (this as? TextMessage)
    ?.takeIf { it.text != null }
    ?.takeIf { it.deletedBy == null }
