package theme

import app.binding3.AbstractSwitchBinding
import app.profile.model.UserTheme
import app.view.BindingItem
import app.view.loadImage
import com.calvavo.R

/**
 * One background in the theme grid (list_item_theme_image): the image, checked when it is the
 * selected theme; a tap picks it.
 */
internal class ThemeItem(
  private val item: UserTheme,
  private val isSelected: Boolean,
  private val onClick: (UserTheme) -> Unit
) : BindingItem<AbstractSwitchBinding>(R.layout.list_item_theme_image) {

  override fun bindItem(viewBinding: AbstractSwitchBinding, position: Int) {
    item.imageUrl?.let { viewBinding.image.loadImage(it) }
    viewBinding.setChecked(isSelected)
    viewBinding.root.setOnClickListener { onClick(item) }
  }
}
