package app.media

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition

/**
 * An implementation of the [RequestListener] interface that provides callback functionality
 * for handling image loading events using the Glide library.
 *
 * @property callback An optional [ImageLoadCallback] instance for handling success and failure events.
 */
class GlideRequestListener(private val callback: ImageLoadCallback?) : RequestListener<Drawable> {

    /**
     * Callback interface for handling image loading results.
     */
    interface ImageLoadCallback {
        /**
         * Called when the image load fails.
         * @param message An optional error message describing the failure.
         */
        fun onImageFailed(message: String?)

        /**
         * Called when the image load succeeds.
         * @param reason A description of the source of the loaded image.
         * @param drawable The resulting [Drawable] that was loaded.
         */
        fun onImageLoaded(reason: String, drawable: Drawable)
    }

    /**
     * Called when loading an image fails.
     * @param e The [GlideException] that occurred, if any.
     * @param model The model being loaded.
     * @param target The [Target] for the failed resource.
     * @param isFirstResource True if this is the first resource being loaded for the target.
     * @return True if the failure has been handled, otherwise false.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onImageFailed(e?.message)
        // Returning false lets Glide go on with its own failure handling on the target, such as an
        // error placeholder.
        return false
    }

    /**
     * Called when a resource is successfully loaded.
     * @param resource The resulting [Drawable] resource.
     * @param model The model being loaded.
     * @param target The [Target] for the loaded resource.
     * @param dataSource The [DataSource] from which the image was loaded.
     * @param isFirstResource True if this is the first resource being loaded for the target.
     * @return True if the success has been handled, otherwise false.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Hands the drawable to the target with a 1000 ms crossfade. Because true is returned
        // below when a target is present, Glide does not deliver the resource to it again.
        target?.let {
            resource?.let { drawable ->
                it.onResourceReady(drawable, DrawableCrossFadeTransition(1000, isFirstResource))
            }
        }
        // dataSource.toString() yields "null" when no source is given. resource!! throws if Glide
        // reports a null resource.
        callback?.onImageLoaded(dataSource.toString(), resource!!)
        return target != null // Return false only when no target received the resource.
    }
}
