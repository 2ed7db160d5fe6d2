/*
 * Pops the feedback fragment's navigation back stack on invoke; the view argument is ignored, so
 * any view can be passed.
 */
package feedback2

import android.view.View
import com.calvavo.settings.feedback.FeedbackFragment
import androidx.navigation.fragment.NavHostFragment

class FeedbackBackClickListener(private val fragment: FeedbackFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
