/*
 * Fetches an Inspire user profile keyed by the post's id, but only when the view model's
 * canBlockUser check passes for the post. The runner converts the response to an Outcome. The
 * reducer logs a success or error analytics event with the post's properties, then stores the
 * outcome in inspireUserProfile, the field InspireUserProfilePropertyRef reads.
 */
package app.channel.posts

import analytics.inspire.trackEvent
import com.calvavo.inspire.InspireViewModel
import inspire.InspireEntry
import app.inspire.toOutcome
import app.result2.Success
import app.user2.UserDataSource

class FetchUserProfileRunner(
    private val viewModel: InspireViewModel,
    private val post: InspireEntry?
) {

    suspend fun run() {
        // When the check fails, run returns before execute, so no request or state change happens.
        if (!viewModel.canBlockUser(post)) return
        viewModel.execute(
            runner = {
                (viewModel.inspireApi as UserDataSource).getInspireUserProfile(post?.id!!).toOutcome()
            },
            reducer = { prevState, outcome ->

                viewModel.analytics.run {
                    // Inside analytics.run, buildPostProperties and analytics resolve on the view
                    // model's analytics object.
                    val properties = HashMap<String, Any>().apply {
                        putAll(buildPostProperties(post))
                    }
                    // Every outcome other than Success is logged as the error event.
                    when (outcome) {
                        is Success -> {
                            analytics.trackEvent("inspire__user_profile_fetch__success", properties)
                        }
                        else -> {
                            analytics.trackEvent("inspire__user_profile_fetch__error", properties)
                        }
                    }
                }

                prevState.copy(
                    inspireUserProfile = outcome
                )
            }
        )
    }
}
