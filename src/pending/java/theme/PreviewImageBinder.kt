package theme

import app.binding3.ThemeScreenBaseBinding
import app.profile.model.UserTheme
import view.clearImage
import view.loadImage

internal class PreviewImageBinder(private val host: ThemeScreenBaseBinding) : (UserTheme?) -> Unit {
  override fun invoke(theme: UserTheme?) {
    // A null theme clears the preview so no stale image remains.
    if (theme != null) {
      host.previewView.loadImage(theme.imageUrl)
    } else {
      host.previewView.clearImage()
    }
  }
}
