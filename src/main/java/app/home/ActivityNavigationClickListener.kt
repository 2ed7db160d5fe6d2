/*
 * Click handler that ignores the clicked view and dispatches an ActivityNavigationAction carrying
 * the held activity to the view model.
 */
package app.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calvavo.home.HomeViewModel

class ActivityNavigationClickListener(
    private val viewModel: HomeViewModel,
    private val activity: FragmentActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.dispatch(ActivityNavigationAction(activity))
    }
}
