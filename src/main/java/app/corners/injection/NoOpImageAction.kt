/*
 * Accepts an image view and ignores it, leaving the view unchanged.
 */
package app.corners.injection

import android.widget.ImageView

object NoOpImageAction : (ImageView) -> Unit {
    override fun invoke(imageView: ImageView) {

    }
}
