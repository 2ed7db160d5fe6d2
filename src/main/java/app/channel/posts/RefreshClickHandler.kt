/*
 * Confirm-click handler: it fetches posts again, then resets post state with
 * ResetPostStateReducer.
 */
package app.channel.posts

import android.view.View
import com.calvavo.inspire.InspireFragment

internal class RefreshClickHandler(
    private val fragment: InspireFragment
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.viewModel.fetchPosts()
        fragment.viewModel.setState(ResetPostStateReducer)
    }
}
