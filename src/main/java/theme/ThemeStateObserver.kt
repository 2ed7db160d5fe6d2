/*
 * Renders each new view state. It binds the whole state to the layout and rebuilds the theme list
 * when themes load successfully. When loading fails, it shows a generic error message; loading and
 * other outcomes leave the list untouched.
 */
package theme

import app.binding3.ThemeScreenBaseBinding
import com.calvavo.R
import com.calvavo.profile.theme.BackgroundThemeFragment
import message.ErrorMessage
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

internal class ThemeStateObserver(
  private val host: ThemeScreenBaseBinding,
  private val adapter: GroupAdapter<GroupieViewHolder>,
  private val fragment: BackgroundThemeFragment
) : (BackgroundThemeViewState) -> Unit {
  override fun invoke(state: BackgroundThemeViewState) {
    host.setItem(state)

    when (val outcome = state.userThemes) {
      is Loading -> {}
      is Success -> {
        // Each item is marked selected by matching ids. Its click handler captures this Success
        // state, so the cast inside the handler holds.
        adapter.updateAsync(
          outcome.value
            .map { item -> ThemeItem(
                item = item,
                isSelected = item.id == state.selectedTheme?.id,
                onClick = ThemeSelectionUpdater(fragment = fragment, state = state)
              )
            },
          true,
          null
        )
      }
      is Failure -> {
        fragment.showMessage(ErrorMessage(R.string.error_generic))
      }
      else -> {}
    }
  }
}
