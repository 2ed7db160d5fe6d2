/*
 * Deletes a post through the view model's execute helper. The runner calls the repository's delete
 * endpoint and converts its result to an Outcome. The reducer logs a success or error analytics
 * event with the post's properties, then stores the outcome in the state's deletePost field.
 */
package app.channel.posts

import analytics.inspire.trackEvent
import com.calvavo.inspire.InspireViewModel
import app.inspire.InspireDataSource
import inspire.InspireEntry
import app.inspire.toOutcome
import app.result2.Success

class DeletePostRunner(
    private val post: InspireEntry?,
    private val viewModel: InspireViewModel
) {

    suspend fun run() {
        // If the post or its id is null, run returns before execute, so no request, analytics
        // event or state change happens.
        val postId = post?.id ?: return
        // In the reducer, every outcome other than Success, including Failure, is logged as the
        // error event.
        viewModel.execute(
            runner = {
                (viewModel.inspireRepository as InspireDataSource).deleteInspirePost(postId).toOutcome()
            },
            reducer = { prevState, outcome ->

                val properties = HashMap<String, Any>()
                properties.putAll(viewModel.analytics.buildPostProperties(post))

                when (outcome) {
                    is Success -> viewModel.analytics.analytics.trackEvent(
                        "inspire__delete_post__success",
                        properties
                    )
                    else -> viewModel.analytics.analytics.trackEvent(
                        "inspire__delete_post__error",
                        properties
                    )
                }
                prevState.copy(
                    deletePost = outcome
                )
            }
        )
    }
}
