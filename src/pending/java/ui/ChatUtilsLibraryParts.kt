/*
 * Small helpers: a check that throws, shadow-drawable upkeep and a continuation debug string.
 * createStrategy picks how shadows are drawn. The two elevation functions change a
 * ShadowDrawable's state and refresh it only when the stored value actually differs, so calling
 * them again with the same values does no redraw.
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
 * The message is formatted only when the condition fails, so passing costs no string work.
 */
fun requires(condition: Boolean, message: String, errorMessage: Any?) {
    if (!condition) {
        throw CheckFailedException(ViewUtils.lenientFormat(message, errorMessage))
    }
}

/**
 * Only quality 1 selects AltShadowStrategy; 0 and every other value, such as 2 or -1, fall back to
 * DefaultShadowStrategy.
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
 * Adds the elevation of each View ancestor up to the first parent that is not a View; for example,
 * parents at 4f and 2f give 6f. Nothing is walked when the overlay is absent or disabled. The
 * float comparison is exact, so any change in the sum triggers a refresh.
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


/**
 * Views whose background is not a ShadowDrawable are left alone without error. Setting the same
 * elevation again skips the refresh.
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
 * A DispatchedCoroutine uses its own toString. Others get toString plus "@" and identityHexString;
 * if their toString throws, the class name replaces it.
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
     * Each call returns a new, empty, insertion-ordered set.
     */
    override fun create(): Any = LinkedHashSet<Any>()
}
