package app.media

import android.graphics.drawable.Drawable
import com.calvavo.R
import ui.logCrashlyticsMessage

/**
 * A custom implementation of the [ImageLoadCallback] interface that delegates the
 * `onImageLoaded` callback to a provided lambda function.
 *
 * @property onLoaded A higher-order function that takes a [Drawable] as input and is
 * invoked when an image is successfully loaded.
 */
class CallbackImageListener(val onLoaded: (Drawable) -> Unit) : GlideRequestListener.ImageLoadCallback {

    /**
     * Called when an image fails to load.
     * Logs a Crashlytics message with the provided reason or a fallback message.
     *
     * @param reason A string describing the reason for the failure, or null if unknown.
     */
    override fun onImageFailed(reason: String?) {
        // Only logs, and onLoaded is never called on failure. The fallback text names the default
        // drawable's resource id rather than the model that failed.
        this@CallbackImageListener.logCrashlyticsMessage(
            message = reason ?: "glide failed to load image from-> ${R.drawable.default_audio_image}"
        )
    }

    /**
     * Called when an image is successfully loaded.
     * Invokes the provided `onLoaded` lambda with the loaded [Drawable].
     *
     * @param reason A string describing the source of the loaded image.
     * @param drawable The [Drawable] that was loaded.
     */
    override fun onImageLoaded(reason: String, drawable: Drawable) {
        // reason is dropped. Only the drawable reaches the lambda.
        onLoaded(drawable)
    }
}
