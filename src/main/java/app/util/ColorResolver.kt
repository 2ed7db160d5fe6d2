package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads the drawables the chat request chips show, for the context's theme. */
object ColorResolver {

    val resolver: ColorResolver get() = this

    fun load(context: Context, @DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
}
