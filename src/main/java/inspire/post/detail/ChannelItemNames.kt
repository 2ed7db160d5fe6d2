package inspire.post.detail

import app.databinding.ChannelItemBaseBinding
import com.google.android.material.imageview.ShapeableImageView

// A channel row of the create-post screen under the names the channel list gives its icons
// (R.id.selectedChannelImage_IV, R.id.unSelectedChannelImage_IV).

val ChannelItemBaseBinding.selectedChannelImageIV: ShapeableImageView get() = selectedChannelImage

val ChannelItemBaseBinding.unSelectedChannelImageIV: ShapeableImageView get() = unselectedChannelImage
