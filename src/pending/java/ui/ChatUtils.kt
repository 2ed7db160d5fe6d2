package ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.chat3.ChatMessage
import app.chat3.ChatTypingState
import app.chat3.ReceivedChatMessage
import app.chat3.ReceivedChatTypingState
import app.chat3.ReceivedSystemMessage
import app.chat3.SystemMessageCategory
import checks.CheckFailedException
import com.beldetro.pro.helpers.BeldeTroHelper
import com.beldetro.pro.models.BaseMessage
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.TypingIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import compat.ViewSupport
import dispatching.DispatchedCoroutine
import factory.FactoryProvider
import factory.InstanceFactory
import app.util.FontLoader
import java.time.Instant
import kotlin.coroutines.Continuation
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import shadow.ShadowStrategy
import shape.AltShadowStrategy
import shape.DefaultShadowStrategy
import shape.ShadowDrawable
import app.view.util.ViewUtils

/**
 * Only ASCII 'a'..'z' count; accented and other non-ASCII letters are never treated as lower case.
 */
internal fun isLowerCaseLetter(c: Char) = c in 'a'..'z'

internal fun isUpperCaseLetter(c: Char) = c in 'A'..'Z'

/**
 * Only ASCII letters change, e.g. "abC1é" gives "ABC1é"; with no ASCII lower-case letter the same
 * instance is returned without copying.
 */
public fun String.toUpperCaseChars(): String {
    var firstLowerCaseIndex = -1
    for (i in indices) {
        if (isLowerCaseLetter(this[i])) {
            firstLowerCaseIndex = i
            break
        }
    }

    if (firstLowerCaseIndex == -1) {
        return this
    }

    val chars = toCharArray()
    // Characters before the first match hold no lower-case letters, so the scan resumes there.
    for (i in firstLowerCaseIndex until chars.size) {
        val c = chars[i]
        if (isLowerCaseLetter(c)) {
            // For example, 'a' is 0x61, and 0x61 xor 0x20 = 0x41, which is 'A'.
            chars[i] = (c.code xor 0x20).toChar() // clears 6th bit making upper case (see ASCII table)
        }
    }
    return String(chars)
}

/**
 * Mirror of toUpperCaseChars: only 'A'..'Z' change, and with none present the same instance is
 * returned.
 */
public fun String.toLowerCaseChars(): String {
    var firstUpperCaseIndex = -1
    for (i in indices) {
        if (isUpperCaseLetter(this[i])) {
            firstUpperCaseIndex = i
            break
        }
    }

    if (firstUpperCaseIndex == -1) {
        return this
    }

    val chars = toCharArray()
    for (i in firstUpperCaseIndex until chars.size) {
        val c = chars[i]
        if (isUpperCaseLetter(c)) {
            // For example, 'A' is 0x41, and 0x41 xor 0x20 = 0x61, which is 'a'.
            chars[i] = (c.code xor 0x20).toChar() // sets 6th bit making lower case (see ASCII table)
        }
    }
    return String(chars)
}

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
            dataJson = metadata.optString("JM_systemMessageDataJson"),
            beldeTroMessageId = id,
            connectionId = metadata.optString("JM_connectionId")
        )
    } else {
        ReceivedChatMessage(
            metadata.getString(ChatMessage.JM_MESSAGE_ID_KEY),
            sender.uid,
            receiverUid,
            text,
            sessionId = metadata.getString(ChatMessage.JM_SESSION_ID_KEY),
            conversationId = metadata.getString(ChatMessage.JM_CONVERSATION_ID_KEY),
            Instant.ofEpochMilli(toEpochMillis(sentAt)),
            sticker = metadata.optString("JM_sticker"),
            beldeTroMessageId = id,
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
        msg.setMessage(messageClean)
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

fun setFont(view: TextView?, context: Context, font: Int) {
    if (view != null) {
        view.typeface = FontLoader.load(context, font)
    }
}

/**
 * Returns null when there is no "message" entry, when the result is not a text message with text,
 * or when parsing throws; errors are printed, not rethrown.
 */
fun RemoteMessage.parseRemoteMessage(): ChatMessage? {
    try {
        if (data.containsKey("message")) {
            val messageObject = JSONObject(data.getValue("message"))
            return BeldeTroHelper.processMessage(messageObject).asTextMessage()?.toChatMessage()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun requires(condition: Boolean, message: String, errorMessage: Any?) {
    if (!condition) {
        throw CheckFailedException(ViewUtils.lenientFormat(message, errorMessage))
    }
}

/**
 * Only 1 selects AltShadowStrategy; 0 and every other value give DefaultShadowStrategy.
 */
fun createStrategy(quality: Int): ShadowStrategy {
    return when (quality) {
        1 -> {
            AltShadowStrategy()
        }
        0 -> {
            DefaultShadowStrategy()
        }
        else -> {
            DefaultShadowStrategy()
        }
    }
}

/**
 * Sums the elevations of every View ancestor, e.g. parents at 4 and 2 give 6; the drawable is
 * refreshed only when that sum changes.
 */
internal fun updateParentElevation(view: View, drawable: ShadowDrawable) {
    val overlay = drawable.state.overlay
    if (overlay != null && overlay.enabled) {
        // only search for parent elevation if it's required
        var parent = view.parent
        var parentElevation = 0f
        while (parent is View) {
            parentElevation += ViewSupport.Impl.getElevation(parent)
            parent = parent.getParent()
        }
        if (drawable.state.parentElevation != parentElevation) {
            drawable.state.parentElevation = parentElevation
            drawable.refresh()
        }
    }
}

fun hide(v: View) {
    if (v.visibility != View.GONE) {
        v.visibility = View.GONE
    }
}

fun show(v: View) {
    if (v.visibility != View.VISIBLE) {
        v.visibility = View.VISIBLE
    }
}

fun identityHexString(o: Any): String {
    return Integer.toHexString(System.identityHashCode(o))
}

fun Any.logThrowable(ex: Throwable?) {
    for (tree in Logger.trees) {
        tree.handleException(ex)
    }
}

fun Snackbar.setSnackbarColor(color: Int): Snackbar {
    // Adjust color
    val colorStateList = ColorStateList.valueOf(color)
    val s = this.view
    s.setBackgroundTintList(colorStateList)

    // Return snackbar
    return this
}

/**
 * Backgrounds that are not ShadowDrawable are left as they are; a refresh happens only when the
 * elevation really changes.
 */
fun setElevation(child: View, newElevation: Float) {
    val childBackground: Drawable? = child.background
    if (childBackground is ShadowDrawable) {
        val state = childBackground.state
        if (state.elevation != newElevation) {
            state.elevation = newElevation
            childBackground.refresh()
        }
    }
}

/**
 * True when both are null, both are the same reference, or equals says so.
 */
fun isEqualTo(o: Any?, expected: Any?): Boolean {
    return o === expected || o != null && o == expected
}

/**
 * Folds case for ASCII letters only; any other characters must match exactly.
 */
fun equalsIgnoreCase(sequence1: CharSequence, sequence2: CharSequence): Boolean {
    val length: Int = sequence1.length
    if ((sequence1 === sequence2)) {
        return true
    }
    if ((length != sequence2.length)) return false
    for (i in 0 until length) {
        val c1 = sequence1.get(i)
        val c2 = sequence2.get(i)
        if ((c1 != c2)) {
            // letters of either case map to 0..25, any other character falls outside that range
            val u1: Char = ((c1.code or 32) - 97).toChar()
            // Example: 'A' and 'a' both give 0 and match; '[' gives 26, which is out of range, so
            // '[' and '{' never match.
            if (u1 >= '\u001a' || u1 != ((c2.code or 32) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

fun getClassName(viewToClean: Any): String {
    return viewToClean.javaClass.simpleName
}

/**
 * DispatchedCoroutine keeps its own toString; for others, if toString throws, the class name is
 * used instead.
 */
fun toDebugString(continuation: Continuation<*>): String {
    return if (continuation is DispatchedCoroutine<*>) continuation.toString() else runCatching {
        continuation.toString() + "@" + identityHexString(
            continuation
        )
    }.getOrElse {
        continuation.javaClass.name + "@" + identityHexString(continuation)
    }
}

/** Creates empty [LinkedHashSet] instances. */
class LinkedHashSetFactory(provider: FactoryProvider) : InstanceFactory {
    /**
     * Each call returns a new, independent set that keeps insertion order.
     */
    override fun create(): Any = LinkedHashSet<Any>()
}
