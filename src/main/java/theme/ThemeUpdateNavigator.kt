/*
 * Reacts to the save outcome. On success it returns to settings when in edit mode, and otherwise
 * goes to the home-or-onboarding destination. Failure and all other outcomes cause no navigation.
 */
package theme

import com.calvavo.R
import com.calvavo.profile.theme.BackgroundThemeFragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.destinations.HomeOrOnboardingIntroDestination
import app.view.navigateWithId
import app.result2.Failure
import app.result2.Outcome
import app.result2.Success

internal class ThemeUpdateNavigator(private val fragment: BackgroundThemeFragment) : (Outcome<Unit>, Boolean) -> Unit {
  override fun invoke(outcome: Outcome<Unit>, isInEditMode: Boolean) {
    with(fragment) {
      when (outcome) {
        is Success -> {
          if (isInEditMode) {
            // Back to settings, keeping the settings screen itself on the stack
            NavHostFragment.findNavController(this).popBackStack(R.id.settingsFragment, false)
          } else {
            // Navigates through the shared helper, with this screen's id as the pop-up target and
            // the slow fade animations.
            navigateWithId(
              directions = HomeOrOnboardingIntroDestination(0),
              popUpToId = R.id.backgroundThemeFragment,
              animations = ScreenFadeNavOptions
            )
          }
        }
        is Failure -> {}
        else -> {}
      }
    }
  }
}
