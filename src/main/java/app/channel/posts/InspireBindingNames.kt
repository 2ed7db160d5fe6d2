package app.channel.posts

import android.widget.ImageView
import app.databinding.ExpandedImageBinding
import app.databinding.InspireFragmentBinding

// The inspire feed's views under the names the feed gives them.

/** The included fragment_inspire_image_expanded. */
val InspireFragmentBinding.expandedImageView: ExpandedImageBinding get() = expandedImageLayout

/** The expanded image itself. */
val ExpandedImageBinding.imageExpanded: ImageView get() = expandedImage

/** The expanded image's close button. */
val ExpandedImageBinding.closeButton: ImageView get() = closeFab
