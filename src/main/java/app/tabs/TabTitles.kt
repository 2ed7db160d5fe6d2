package app.tabs

import android.content.Context
import androidx.annotation.StringRes

/** A tab's title, resolved when the tab is shown. */
interface TabTitle {
    fun text(context: Context): CharSequence
}

/** A tab title from a string resource. */
class ResTabTitle(@StringRes val textRes: Int) : TabTitle {
    override fun text(context: Context): CharSequence = context.getText(textRes)
}
