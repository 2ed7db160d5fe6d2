/*
 * On click, ignores the view and runs a SubmitPostAction, built with the post view model, through
 * that view model's withState.
 */
package inspire.post.detail

import android.view.View
import app.channel.posts.SubmitPostAction
import com.calvavo.inspire.post.InspirePostFragment

internal class ReloadClickHandler(
    private val fragment: InspirePostFragment
) : (View) -> Unit{
    override fun invoke(view: View) {
        fragment.viewModel.withState(SubmitPostAction(
            fragment.viewModel
        ))
    }
}
