package app.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.view.View

class BlurredBitmapTarget(
    val targetView: View,
    val overlayView: View
) :
    a4.c_2<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: b4.d_2<in Bitmap>?) {
        val bitmapSource = h1.b_2.b_3(resource)
        val updateBlurredView = ViewUpdate(targetView, overlayView)
        val blurTask = h1.c_2(bitmapSource, updateBlurredView)
        // THREAD_POOL_EXECUTOR lets several blurs run in parallel instead of on AsyncTask's serial
        // default.
        blurTask.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            bitmapSource.a
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Ignore
    }
}
