package app.warning

import android.content.Context
import androidx.annotation.StringRes

/** A warning shown among the chat's rows; its text is a string resource. */
class ChatWarningMessage(@StringRes private val textRes: Int) {
    fun text(context: Context): CharSequence = context.getText(textRes)
}
