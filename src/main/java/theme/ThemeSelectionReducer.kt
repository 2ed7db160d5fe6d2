/*
 * Reducer for a tapped theme. It logs a selection event listing every offered image URL together
 * with the new and previous choices. It then returns a copy with the tapped theme selected and the
 * old one kept as previousSelectedTheme.
 */
package theme

import com.calvavo.profile.theme.BackgroundThemeViewModel
import app.profile.model.UserTheme

internal class ThemeSelectionReducer(
  private val model: BackgroundThemeViewModel,
  private val themes: List<UserTheme>?,
  private val selectedTheme: UserTheme,
) : (BackgroundThemeViewState) -> BackgroundThemeViewState {
  override fun invoke(state: BackgroundThemeViewState): BackgroundThemeViewState {
    val previousTheme = state.selectedTheme
    val allOptions = ArrayList<String>()
    if (themes != null) {
      for (item in themes) {
        allOptions.add(item.imageUrl.toString())
      }
    }
    val properties = HashMap<String, Any>()
    properties["all_options"] = allOptions
    properties["current_selected_option"] = selectedTheme.imageUrl.toString()
    // With no earlier selection this stores the text "null", since toString() on null yields it.
    properties["previous_selected_option"] = previousTheme?.imageUrl.toString()
    model.analyticsLogger.tracker.logEvent("profile__background_theme_selected", properties)
    return state.copy(
      selectedTheme = selectedTheme,
      previousSelectedTheme = state.selectedTheme
    )
  }
}
