/*
 * Reacts to the result of a mantra update. On success with typed input, it navigates to the theme
 * destination with the database flag; otherwise it pops back to settings. A failure shows a
 * snackbar.
 */
package mantra

import androidx.navigation.fragment.findNavController
import app.navigation.destinations.ThemeDestination
import app.result2.Async
import app.view.navigateWithId
import app.result2.Fail
import app.result2.Success
import com.calvavo.R
import com.calvavo.profile.mantra.MantraFragment

class MantraResultHandler(private val fragment: MantraFragment) :
    (Async<*>, Boolean, Boolean) -> Unit {
    override fun invoke(value: Async<*>, mantraParamInDb: Boolean, typed: Boolean) {
        when (value) {
            is Success<*> -> {
                if (typed) fragment.navigateWithId(
                    ThemeDestination(mantraParamInDb),
                    R.id.mantraFragment
                )
                else fragment.findNavController()
                    .popBackStack(R.id.settingsFragment, false)
            }

            is Fail -> with(fragment) { "Error while updating".showSnackbar() }

            else -> {}
        }
    }
}
