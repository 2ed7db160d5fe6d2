package stories

import app.databinding.EmptyStateTextBinding
import com.google.android.material.imageview.ShapeableImageView

// The item_story views under the names StoryItem gives them (EmptyStateTextBinding's constructor
// takes storyImg as foregroundImage; the user picture is the icon whose visibility follows
// highlighted).

val EmptyStateTextBinding.storyImg: ShapeableImageView get() = foregroundImage

val EmptyStateTextBinding.storyUserImg: ShapeableImageView get() = iconImage
