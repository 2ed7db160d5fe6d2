package app.text

import android.content.Context

/**
 * A text for the user that is resolved against a context when it is shown.
 */
interface Message {
    fun resolve(context: Context): CharSequence
}
