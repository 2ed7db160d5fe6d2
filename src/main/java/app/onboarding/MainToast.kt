package app.onboarding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * [Toast.makeText] for the state store's actions, which run off the main thread: the toast is made
 * and shown on the main thread, as a toast needs a looper.
 */
object MainToast {
    class Pending(private val context: Context, private val text: CharSequence, private val duration: Int) {
        fun show() {
            Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, duration).show() }
        }
    }

    fun makeText(context: Context, text: CharSequence, duration: Int) = Pending(context, text, duration)
}
