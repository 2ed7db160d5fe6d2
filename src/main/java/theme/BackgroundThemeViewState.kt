/*
 * Holds the immutable state of the background theme screen. Reducers produce new copies of it.
 * Three fields are derived once, at construction, from the constructor values.
 */
package theme

import app.profile.model.User2
import app.profile.model.UserMantra
import app.profile.model.UserTheme
import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome
import app.result2.Pending

data class BackgroundThemeViewState(
  val isInEditMode: Boolean = false,
  val user: User2? = null,
  val userThemes: Outcome<List<UserTheme>> = Idle,
  val selectedTheme: UserTheme? = null,
  val selectedMantra: UserMantra? = null,
  val updateThemeState: Outcome<Unit> = Idle,
  val previousSelectedTheme: UserTheme? = null,
  val extras: HashMap<String, Any>? = null
) {
  @JvmField val hasSelectedTheme: Boolean = selectedTheme != null

  /**
   * True while themes are loading or a save is pending; copy() runs the constructor again, so this
   * is recomputed.
   */
  @JvmField val isBusy: Boolean = userThemes is Loading || updateThemeState is Pending

  @JvmField val selectedMantraName: String? = selectedMantra?.mantra
}
