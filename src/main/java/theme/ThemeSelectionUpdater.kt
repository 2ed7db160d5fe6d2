/*
 * Click callback for a theme item. It hands a ThemeSelectionReducer to the fragment's view model,
 * taking the theme list from the state captured when the items were built.
 */
package theme

import com.calvavo.profile.theme.BackgroundThemeFragment
import app.profile.model.UserTheme
import app.result2.Success

internal class ThemeSelectionUpdater(
  private val fragment: BackgroundThemeFragment,
  private val state: BackgroundThemeViewState
) : (UserTheme) -> Unit {
  override fun invoke(theme: UserTheme) {
    val model = fragment.viewModel
    model.setState(
      ThemeSelectionReducer(
        model = model,
        themes = (state.userThemes as Success<List<UserTheme>>).value,
        selectedTheme = theme
      )
    )
  }
}
