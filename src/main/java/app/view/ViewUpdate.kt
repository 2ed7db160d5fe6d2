package app.view

import android.graphics.Color
import android.view.View
import androidx.palette.graphics.Palette

/**
 * Paints the story card behind its picture with the picture's muted dark colour, and its overlay
 * with the same colour half transparent.
 */
class ViewUpdate(private val targetView: View, private val overlayView: View) : Palette.PaletteAsyncListener {
    override fun onGenerated(palette: Palette?) {
        val color = palette?.getDarkMutedColor(Color.DKGRAY) ?: Color.DKGRAY
        targetView.setBackgroundColor(color)
        if (overlayView !== targetView) overlayView.setBackgroundColor(Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)))
    }
}
