/*
 * Forwards an (id, url) callback to the detail fragment's showExpandedImage, passing both values
 * unchanged.
 */
package inspire.post.detail

import com.calvavo.inspire.post.InspirePostDetailFragment

internal class OpenUrlHandler(
    private val fragment: InspirePostDetailFragment
) : (String, String)-> Unit  {
    override fun invoke(id: String, url:String) {
        fragment.showExpandedImage(id, url)
    }
}
