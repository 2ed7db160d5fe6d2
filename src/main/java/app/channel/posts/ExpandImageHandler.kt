/*
 * Runs when a post image is tapped: it loads the URL into the expanded image view, sets the
 * binding's empty flag to true and logs the expansion with the widget id.
 */
package app.channel.posts

import app.databinding.InspireFragmentBinding
import app.view.loadImage
import com.calvavo.inspire.InspireFragment
import com.calvavo.jumpingmindsdata.inspire.Widget

class ExpandImageHandler(
    private val binding: InspireFragmentBinding,
    private val fragment: InspireFragment,
    private val widget: Widget,
) : (String) -> Unit {

    override fun invoke(url: String) {
        binding.expandedImageView.imageExpanded.loadImage(url)
        binding.setEmpty(true)
        fragment.inspireAnalyticsLogger.trackImageExpanded(
            widget.widgetData?.id.toString(),
            imageUrl = url,
        )
    }
}
