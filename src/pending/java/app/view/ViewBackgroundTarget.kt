package app.view

import android.graphics.drawable.Drawable
import android.view.View

class ViewBackgroundTarget(val view: View) : a4.c_2<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: b4.d_2<in Drawable>?) {
        view.background = resource
    }

    /**
     * The background stays as it is when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Ignore
    }
}
