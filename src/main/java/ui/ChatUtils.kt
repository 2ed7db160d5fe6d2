/*
 * Holds small helpers with no shared state: ASCII-only case conversion and comparison, view
 * visibility and font setters, and parsing a push message's "message" JSON into a ChatMessage. It
 * also holds Snackbar tinting, equality checks, and logging and identity-string helpers used by
 * cancel handlers.
 */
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
import com.beldetro.pro.helpers.BeldeTroHelper
import com.beldetro.pro.models.BaseMessage
import com.beldetro.pro.models.TextMessage
import com.beldetro.pro.models.TypingIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import app.util.FontLoader
import java.time.Instant
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * True only for ASCII a to z, so accented and other non-ASCII letters are never changed by the
 * case helpers below.
 */
internal fun isLowerCaseLetter(c: Char) = c in 'a'..'z'

internal fun isUpperCaseLetter(c: Char) = c in 'A'..'Z'

/**
 * Scans for the first lowercase ASCII letter and returns the receiver itself when there is none,
 * so "ABC1" comes back without a copy. Otherwise it copies the chars once and converts from that
 * index onward, so "aB" becomes "AB".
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
    for (i in firstLowerCaseIndex until chars.size) {
        val c = chars[i]
        if (isLowerCaseLetter(c)) {
            // Flipping 0x20 only gives the uppercase form because the check above guarantees a
            // lowercase letter, e.g. 'b' 0x62 becomes 'B' 0x42.
            chars[i] = (c.code xor 0x20).toChar() // clears 6th bit making upper case (see ASCII table)
        }
    }
    return String(chars)
}

/**
 * Mirrors toUpperCaseChars: it returns the receiver unchanged when no ASCII uppercase letter is
 * present, otherwise it copies and lowers from the first one found onward.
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
            chars[i] = (c.code xor 0x20).toChar() // sets 6th bit making lower case (see ASCII table)
        }
    }
    return String(chars)
}

fun setFont(view: TextView?, context: Context, font: Int) {
    if (view != null) {
        view.typeface = FontLoader.load(context, font)
    }
}

/**
 * Returns null when the data map has no "message" key, when asTextMessage() yields null, or when
 * parsing or processing throws; a thrown exception is only printed.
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

/**
 * Uses the identity hash, so an overridden hashCode on the object does not change the result;
 * CancelHandler.toString uses it.
 */
fun identityHexString(o: Any): String {
    return Integer.toHexString(System.identityHashCode(o))
}

/**
 * The receiver is ignored; the throwable, which may be null, goes straight to Logger.logException.
 */
fun Any.logThrowable(ex: Throwable?) {
    Logger.logException(ex)
}

/**
 * Tints the Snackbar's root view background and returns the same Snackbar so calls can be chained.
 */
fun Snackbar.setSnackbarColor(color: Int): Snackbar {
    // Adjust color
    val colorStateList = ColorStateList.valueOf(color)
    val s = this.view
    s.setBackgroundTintList(colorStateList)

    // Return snackbar
    return this
}

/**
 * Checks identity first, then equals on a non-null o; two nulls compare equal, and null against a
 * non-null value does not.
 */
fun isEqualTo(o: Any?, expected: Any?): Boolean {
    return o === expected || o != null && o == expected
}

/**
 * Case-insensitive only for ASCII letters; the same instance short-circuits before the length
 * check, and non-letters must match exactly.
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
            // Example: 'A' (65) and 'a' (97) both give 97 after or-ing with 32, then 0 after
            // subtracting 97, so they match. '[' and '{' both give 26, and digits wrap to large
            // chars, so both fail the below-26 test.
            if (u1 >= '\u001a' || u1 != ((c2.code or 32) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

/**
 * Reads the argument's runtime class, so a lambda or subclass reports its own class rather than
 * the declared type.
 */
fun getClassName(viewToClean: Any): String {
    return viewToClean.javaClass.simpleName
}

