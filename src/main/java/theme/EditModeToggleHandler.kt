/*
 * Passes the edit-mode flag straight to the binding's enabled setting.
 */
package theme

import app.binding3.ThemeScreenBaseBinding

internal class EditModeToggleHandler(private val host: ThemeScreenBaseBinding) : (Boolean) -> Unit {
  override fun invoke(isInEditMode: Boolean) {
    host.setEnabled(isInEditMode)
  }
}
