/*
 * Loads a theme's image into the icon view, and clears the view when no theme is given; a null URL
 * becomes an empty string.
 */
package theme

import app.binding3.ThemeScreenBaseBinding
import app.profile.model.UserTheme
import app.view.clearImage
import app.view.loadImage

internal class PreviewImageBinder(private val host: ThemeScreenBaseBinding) : (UserTheme?) -> Unit {
  override fun invoke(theme: UserTheme?) {
    if (theme != null) {
      host.iconView.loadImage(theme.imageUrl.orEmpty())
    } else {
      host.iconView.clearImage()
    }
  }
}
