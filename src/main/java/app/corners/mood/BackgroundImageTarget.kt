/*
 * Shows a bitmap loaded by Glide as the background of the fragment's cornerRoot view.
 * ViewStateRenderer hands it to Glide whenever a background image URL is present.
 */
package app.corners.mood

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calvavo.corners.flow.FlowCornerFragment

class BackgroundImageTarget(private val fragment: FlowCornerFragment) : CustomTarget<Bitmap>() {
    /**
     * Clearing the load leaves the background that was already set on success in place.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to release here.
    }

    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        // Wrapping the bitmap with the fragment's resources gives the drawable the screen density,
        // so the bitmap is not scaled as if it were at the default density.
        val drawable: Drawable = BitmapDrawable(fragment.resources, bitmap)
        fragment.binding.cornerRoot.background = drawable
    }
}
