/*
 * Builds an explicit intent for ImagePickerActivity whose extras carry the picker settings held in
 * this builder's mutable properties. The properties are read only when buildIntent() runs, so
 * changes made before each call take effect.
 */
package imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import provider.ImageSource

class ImagePickerIntentBuilder(fragment: Fragment) {

    /**
     * requireActivity throws if the fragment is not attached, so the builder must be created while
     * it is.
     */
    private val activity: Activity = fragment.requireActivity()

    var imageProvider: ImageSource = ImageSource.BOTH
    var cropEnabled: Boolean = false
    var cropX: Float = 0.toFloat()
    var cropY: Float = 0.toFloat()
    var maxImageSize: Long = 0
    var mimeTypes: Array<out String> = arrayOf()

    fun buildIntent(): Intent {
        val intent = Intent(activity, ImagePickerActivity::class.java)

        val bundle = Bundle()
        // The activity can only see each value under the exact key string written here.
        bundle.putSerializable("extra.image_provider", imageProvider)
        bundle.putStringArray("extra.mime_types", mimeTypes)
        bundle.putBoolean("extra.crop", cropEnabled)
        bundle.putFloat("extra.crop_x", cropX)
        bundle.putFloat("extra.crop_y", cropY)
        // Maximum width, maximum height and the save directory are fixed here rather than taken
        // from a property.
        bundle.putInt("extra.max_width", 0)
        bundle.putInt("extra.max_height", 0)
        bundle.putLong("extra.image_max_size", maxImageSize)
        bundle.putString("extra.save_directory", null)

        intent.putExtras(bundle)

        return intent
    }
}
