/*
 * Loads the saved mantra and theme, then fetches the available themes through execute. The reducer
 * logs an analytics event and folds the result into the view state. On success it records every
 * theme image URL plus the prior selection; any other outcome logs an error event instead.
 */
package theme

import com.calvavo.profile.theme.BackgroundThemeViewModel
import app.profile.model.UserTheme
import app.result2.Outcome
import app.result2.Success
import app.profile.toOutcome

suspend fun BackgroundThemeViewModel.fetchSuggestions() {
  val mantra = themeRepository.getSelectedMantra()
  val theme = themeRepository.getSelectedTheme()
  // Without a saved theme, the first fetched theme is selected; an empty list leaves it null.
  execute(
    operation = { themeRepository.getAvailableThemes().toOutcome() },
    reducer = { themes: Outcome<List<UserTheme>> -> val state = this
      val selectedTheme = theme ?: themes.value?.firstOrNull()
      val allThemes = themes.value
      if (themes is Success) {
        val allOptions = ArrayList<String>()
        if (allThemes != null) {
          for (item in allThemes) {
            allOptions.add(item.imageUrl.toString())
          }
        }
        val properties = HashMap<String, Any>()
        properties["all_options"] = allOptions
        // With no saved theme, theme?.imageUrl is null, and toString() stores the text "null"
        // rather than leaving out the key.
        properties["previous_selected_theme"] = theme?.imageUrl.toString()
        analyticsLogger.tracker.logEvent("profile__theme_suggestions_fetch__success", properties)
      } else {
        analyticsLogger.tracker.logEvent("profile__theme_fetch_suggestions__error")
      }
      state.copy(
        isInEditMode = session.toBoolean(),
        userThemes = themes,
        selectedTheme = selectedTheme,
        selectedMantra = mantra
      )
    }
  )
}
