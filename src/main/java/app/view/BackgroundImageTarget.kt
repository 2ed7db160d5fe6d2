/*
 * Glide target that puts the loaded drawable on a view as its background.
 */
package app.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Sets the loaded image as [view]'s background. */
class BackgroundImageTarget(private val view: View) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    /**
     * Nothing is undone on clear, so the view keeps its last background after the request is
     * cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
