/*
 * Turns a chosen image source into a picker intent: a non-null result is stored on the builder and
 * a freshly built intent is passed on, while null is ignored.
 */
package imagepicker

import android.content.Intent
import listener.ResultCallback
import provider.ImageSource

class ImageSourceListener(private val picker: ImagePickerIntentBuilder, private val callback: (Intent) -> Unit) : ResultCallback<ImageSource> {
    override fun onResult(t: ImageSource?) {
        if (t != null) {
            picker.imageProvider = t
            callback(picker.buildIntent())
        }
    }
}
