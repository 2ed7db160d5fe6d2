/*
 * Handles the save or continue action. When the state has both a user and a selected theme, it
 * logs the CTA click. It then launches a coroutine that persists the theme and stores the outcome
 * in updateThemeState.
 */
package theme

import androidx.lifecycle.viewModelScope
import com.calvavo.profile.theme.BackgroundThemeViewModel
import kotlinx.coroutines.launch
import app.profile.toOutcome

internal class SaveOrContinueHandler(
  private val model: BackgroundThemeViewModel,
  private val continueOnboarding: Boolean
) : (BackgroundThemeViewState) -> Unit {

  override fun invoke(state: BackgroundThemeViewState) = with(model) {
    // If either value is missing, the click does nothing, not even logging; the flag picks the
    // reported label and destination.
    if (state.user != null && state.selectedTheme != null) {
      analyticsLogger.logCtaClicked(
        continueOnboarding,
        if (continueOnboarding) "continue" else "save&exit",
        "app.onboarding.personalise.apptheme",
        if (continueOnboarding) "app.home" else "app.home.profile.settings",
        true
      )
      viewModelScope.launch {
        execute(
          operation = {
            themeRepository.updateTheme(
              profileId = state.user.profile.profileId,
              theme = state.selectedTheme
            ).toOutcome()
          },
          reducer = { t -> copy(updateThemeState = t) }
        )
      }
    }
  }
}
