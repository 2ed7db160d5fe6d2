package inspire.post.detail

import android.view.View
import com.calvavo.inspire.post.InspirePostFragment

/**
 * The create-post screen's buttons that need only the screen: 0 closes it, any other kind uploads
 * the picked image again.
 */
internal class InspirePostClickListener(
    private val fragment: InspirePostFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) = when (kind) {
        0 -> PostFragmentClickHandler(fragment)(view)
        else -> ImageUploadClickHandler(fragment)(view)
    }
}
