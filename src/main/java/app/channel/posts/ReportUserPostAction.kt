/*
 * Click handler that stores the constructor's post and own-post flag through
 * PostWidgetDataReducer, then opens that post's detail screen.
 */
package app.channel.posts

import com.calvavo.inspire.InspireFragment
import app.navigation.destinations.InspirePostDetailDestination
import app.view.navigateWithAction
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

internal class ReportUserPostAction(
    private val fragment: InspireFragment,
    private val postData: InspirePostWidgetData,
    private val isOwnPost: Boolean
) : Function1<InspirePostWidgetData?, Unit> {

    override fun invoke(postData: InspirePostWidgetData?) {
        fragment.viewModel.setState(
            PostWidgetDataReducer(
                newPostData = this.postData,
                isOwnPost = isOwnPost
            )
        )
        // Navigation uses the invoked argument's id, not the stored post's. A null argument or id
        // throws NullPointerException after the state has changed.
        val action = InspirePostDetailDestination(postId = postData!!.id!!)
        fragment.navigateWithAction(action)
    }
}
