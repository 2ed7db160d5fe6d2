package app.media

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.calvavo.R
import ui.ChatUtils

/**
 * Loads an image into the specified [ImageView] using Glide.
 *
 * This function provides a mechanism for loading images from a URL into an [ImageView],
 * handling success and failure cases, and applying a crossfade transition for smoother
 * display. It also includes a fallback image if the provided URL is null or empty.
 *
 * @param url The URL of the image to be loaded. If null or empty, a default image is used.
 * @param onLoadSuccess A callback function to be invoked when the image is successfully loaded.
 *                      It receives the loaded [Drawable] as a parameter.
 */
fun ImageView.loadImage(
    url: String?,
    onLoadSuccess: (Drawable) -> Unit
) {
    // Use a default image if the URL is null or empty.
    val model = if (url.isNullOrEmpty()) R.drawable.default_audio_image else url

    // Build the Glide request.
    Glide.with(context)
        .load(model)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transition(
            DrawableTransitionOptions().apply {
                // Set a crossfade transition with a duration of 300ms.
                transition(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
            }
        )
        .listener(GlideRequestListener(object : GlideRequestListener.ImageLoadCallback {
            /**
             * Called when an image fails to load.
             * Logs the failure to Crashlytics and then notifies the callback on the main thread.
             *
             * @param message An optional message describing the failure reason.
             */
            override fun onImageFailed(message: String?) {
                // Here `this` is the anonymous callback, not the ImageView. The fallback message
                // interpolates url, which prints "null" when it is absent.
                ChatUtils.logCrashlyticsMessage(
                    any = this,
                    related = message ?: "glide failed to load image from-> $url"
                )
                // Hand the view's current drawable to the callback on the main thread.
                Handler(Looper.getMainLooper()).post {
                    // Failure still calls the success lambda with the drawable the view holds
                    // when the post runs, if it holds one. Posting to the main looper keeps this
                    // on the main thread whichever thread Glide fails on.
                    this@loadImage.drawable?.let { onLoadSuccess(it) }
                }
            }

            /**
             * Called when the image is successfully loaded.
             * Logs the success and invokes the provided callback.
             *
             * @param reason The source or reason for the successful load.
             * @param drawable The [Drawable] representing the loaded image.
             */
            override fun onImageLoaded(reason: String, drawable: Drawable) {
                Log.d("loadImage", "onSuccess:-> load from $reason")
                // Unlike the failure path, this is called directly and not re-posted.
                onLoadSuccess(drawable)
            }
        }))
        .into(this) // The target ImageView where the image will be displayed.
}
