/*
 * Click handler that navigates up from the sound corner fragment and then logs the exit analytics
 * event, so navigation runs before the event is recorded.
 */
package app.sound.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvavo.corners.sound.SoundCornerFragment

class ExitClickLambda(private val fragment: SoundCornerFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().navigateUp()
        fragment.analyticsLogger.tracker.logEvent("corners__sound__exited")
    }
}
