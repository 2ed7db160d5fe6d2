package app.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.databinding.PostDetailBinding
import com.calvavo.inspire.post.InspirePostFragment

/**
 * The image picker's result on the create-post screen: a picked image is shown and uploaded; a
 * cancelled pick changes nothing.
 */
class ImagePickResultCallback(
    private val binding: PostDetailBinding,
    private val fragment: InspirePostFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            fragment.showSelectedImage(binding, uri)
        }
    }
}
