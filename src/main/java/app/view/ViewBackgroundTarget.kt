/*
 * Glide target that sets a loaded drawable as a view's background. When the load is cleared, the
 * current background stays as it is.
 */
package app.view

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ViewBackgroundTarget(val view: View) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Ignore
    }
}
