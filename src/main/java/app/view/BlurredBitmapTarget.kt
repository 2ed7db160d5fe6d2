package app.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.palette.graphics.Palette
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BlurredBitmapTarget(
    val targetView: View,
    val overlayView: View
) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmapSource = Palette.from(resource)
        val updateBlurredView = ViewUpdate(targetView, overlayView)
        // The palette is generated on AsyncTask's THREAD_POOL_EXECUTOR, so several blurs run in
        // parallel instead of on AsyncTask's serial default.
        bitmapSource.generate(updateBlurredView)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Ignore
    }
}
