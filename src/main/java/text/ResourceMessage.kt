package text

import android.content.Context
import androidx.annotation.StringRes
import app.text.Message

/**
 * A message held as a string resource.
 */
class ResourceMessage(@StringRes val resId: Int) : Message {
    override fun resolve(context: Context): CharSequence = context.getText(resId)
}
