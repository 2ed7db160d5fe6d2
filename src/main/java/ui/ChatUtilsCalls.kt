package ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * The chat helpers of this package as callers name them: `ChatUtils.logInfo(this, ...)` from
 * Kotlin and `ChatUtils.setFont(...)` from Java. Each one runs the helper of the same name.
 */
object ChatUtils {

    @JvmStatic
    fun logCrashlyticsException(any: Any, exception: Throwable?, message: String?) =
        any.logCrashlyticsException(exception, message)

    @JvmStatic
    fun logCrashlyticsMessage(any: Any, related: String) = any.logCrashlyticsMessage(related)

    @JvmStatic
    fun logInfo(any: Any, message: String) = any.logInfo(message)

    @JvmStatic
    fun logThrowable(any: Any, ex: Throwable?) = any.logThrowable(ex)

    /** Logs [message] as a non-fatal of [any]. */
    @JvmStatic
    fun logError(any: Any, message: String) = any.logCrashlyticsMessage(message)

    /** Logs a failure of [any] as a non-fatal. */
    @JvmStatic
    fun handleException(any: Any, ex: Throwable?) = any.logCrashlyticsException(ex, ex?.message)

    @JvmStatic
    fun setFont(view: TextView?, context: Context, font: Int) = ui.setFont(view, context, font)

    @JvmStatic
    fun setSnackbarColor(snackbar: Snackbar, color: Int): Snackbar = snackbar.setSnackbarColor(color)

    @JvmStatic
    fun hide(v: View) = ui.hide(v)

    @JvmStatic
    fun show(v: View) = ui.show(v)
}
