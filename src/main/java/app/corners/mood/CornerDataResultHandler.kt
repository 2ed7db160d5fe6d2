/*
 * Reacts to a corner-data result paired with the selected feeling. On success it moves on to the
 * flow corner for peace and morning corners. On failure it shows an error, leaves the screen and
 * puts ErrorAction into the view model. Nothing happens while the feeling is null or the result is
 * in any other state.
 */
package app.corners.mood

import android.os.Handler
import android.os.Looper
import app.sound.CornerType
import app.ui.route.Result
import app.view.showSnackbar
import com.calvavo.R
import com.calvavo.corners.flow.FlowCornerMoodFragment
import com.calvavo.jumpingmindsdata.corners.FlowCornerData
import androidx.navigation.fragment.NavHostFragment

class CornerDataResultHandler(private val fragment: FlowCornerMoodFragment) : (Result<List<FlowCornerData>>,Feeling?) -> Unit {
    override fun invoke(resource: Result<List<FlowCornerData>>, feeling : Feeling?) {
        if(feeling != null) {
            // The corner type comes from the navigation argument; a key that matches no CornerType
            // falls back to PEACE_CORNER.
            when (resource) {
                is Result.Success -> when (CornerType.values().find { it.key == fragment.navArgs.cornerType } ?: CornerType.PEACE_CORNER) {
                    // Navigation is posted on the main looper to run 100 ms later rather than at
                    // once.
                    CornerType.PEACE_CORNER,
                    CornerType.MORNING_CORNER ->
                        Handler(Looper.getMainLooper()).postDelayed(NavigateToFlowCornerAction(fragment,feeling), 100)
                    // After a successful load, comic corners stay on this screen.
                    CornerType.COMIC_CORNER -> Unit
                }
                is Result.Failure -> {
                    val errorMessage = fragment.requireActivity().getString(R.string.error_generic)
                    fragment.showSnackbar(errorMessage)
                    // The back stack is popped before the error state is set in the view model.
                    NavHostFragment.findNavController(fragment).popBackStack()
                    fragment.viewModel.setState(ErrorAction)
                }
                else -> Unit

            }
        }

    }
}
