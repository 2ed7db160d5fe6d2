/*
 * Loads a font resource through ResourcesCompat for a context; callers must handle a null
 * Typeface.
 */
package app.util

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources. */
object FontLoader {
    fun load(context: Context, font: Int): Typeface? = ResourcesCompat.getFont(context, font)
}
