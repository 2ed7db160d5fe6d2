/*
 * Function object that forwards an image id and URL to the fragment, which shows that image
 * expanded.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment

class ImageClickHandler(
    private val fragment: InspirePostDetailFragment,
) : (String, String) -> Unit {
    override fun invoke(id: String, url: String) {
        fragment.showExpandedImage(id, url)
    }
}
