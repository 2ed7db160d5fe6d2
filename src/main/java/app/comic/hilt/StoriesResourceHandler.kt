/*
 * Turns the stories result into the pager's content. A failure goes to the default error handler.
 * A success builds one ComicStoryItem per story, hands the list to the adapter and sizes the
 * segmented progress bar to match. Each item gets callbacks for reacting, closing, sharing and
 * stepping through the progress bar. Reactions are sent in the view model's scope, logged to
 * analytics and stored as reactionResponse.
 */
package app.comic.hilt

import androidx.lifecycle.viewModelScope
import app.corners.ComicStoryReactionUpdater
import app.errors.DefaultErrorHandler
import app.ui.route.Result
import com.bumptech.glide.Glide
import com.calvavo.corners.comic.ComicCornerFragment
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// --- Stories resource handler ---

class StoriesResourceHandler(
    private val fragment: ComicCornerFragment
) : (Result<MutableList<CornersWidgetData>>) -> Unit {
    override fun invoke(resource: Result<MutableList<CornersWidgetData>>) {
        // Loading and any other result fall to the empty else branch, so nothing changes until
        // Success or Failure arrives.
        when (resource) {
            is Result.Failure -> {
                DefaultErrorHandler.handleDefaultErrors(resource.errorResponse, fragment.requireActivity())
            }
            is Result.Success -> {
                val restructuredData = resource.data

                // Items are appended to fragment.items rather than replacing earlier ones. Tapping
                // the image leaves the screen and logs an exit. Picking a share tag loads the url
                // with Glide into ShareImageTarget, using the comic_corner_share_text remote
                // config value. The last four positional lambdas move the progress bar to the next
                // or previous segment, pause it or start it.
                restructuredData?.forEach { data ->
                    fragment.items.add(
                        ComicStoryItem(
                            data,
                            onStoryClick = { story, reaction ->
                                val viewModel = fragment.viewModel
                                val reactedStory = story!!
                                viewModel.viewModelScope.launch {
                                    // Assumes the story and its id are present; the !! operators
                                    // throw otherwise.
                                    val id = reactedStory.id!!
                                    // Each result emitted by the updater's flow is reduced into
                                    // the state, and each one both logs analytics and sets
                                    // reactionResponse.
                                    viewModel.collectWithState(
                                        (
                                            ComicStoryReactionUpdater(
                                                reaction = reaction,
                                                repo = viewModel.cornerRepository as app.corners.CornersRepository,
                                                storyId = id
                                            )
                                        ).invoke()
                                    ) { response ->
                                        val success = response is Result.Success
                                        val analyticsLogger = viewModel.cornerAnalyticsLogger
                                        val properties = HashMap<String, Any>()
                                        // Event properties start from the story's analytics
                                        // properties, then add the chosen reaction, overwriting
                                        // any reaction key already there.
                                        properties.putAll(analyticsLogger.analytics.storyProperties(reactedStory))
                                        properties["reaction"] = reaction
                                        if (success) {
                                            // Only Success logs the success event. Only Failure
                                            // is logged under the error event.
                                            analyticsLogger.analytics.logEvent("corners__comic__react__success", properties)
                                        } else if (response is Result.Failure) {
                                            analyticsLogger.analytics.logEvent("corners__comic__react__error", properties)
                                        }
                                        // Success stores the response data; Failure stores the
                                        // GraphQL error message, which may be null; any other
                                        // result, such as Loading, clears it to null.
                                        if (response is Result.Success) {
                                            copy(reactionResponse = response.data)
                                        } else if (response is Result.Failure) {
                                            val message =
                                                response.errorResponse.graphQlErrorResponse?.errorMsg
                                            copy(reactionResponse = message)
                                        } else {
                                            copy(reactionResponse = null)
                                        }
                                    }
                                }
                            },
                            onImageClick = {
                                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                                fragment.cornerAnalyticsLogger.trackCornerExited(
                                    app.sound.CornerType.COMIC_CORNER.key,
                                    null
                                )
                            },
                            onTagSelected = { url, id ->
                                val context = fragment.requireContext()
                                val sharingText = fragment.viewModel.cornersRemoteConfig
                                    .remoteConfig
                                    .getString("comic_corner_share_text")

                                Glide.with(context)
                                    .asBitmap()
                                    .load(url)
                                    .into(ShareImageTarget(context, id, sharingText))
                            },
                            { fragment.binding!!.storiesProgressView.next() },
                            { fragment.binding!!.storiesProgressView.previous() },
                            { fragment.binding!!.storiesProgressView.pause() },
                            { fragment.binding!!.storiesProgressView.start() },
                        )
                    )
                }
                // The adapter receives the whole accumulated list each time.
                fragment.adapter.update(fragment.items)
                // One progress segment per story, so three stories give three segments, and the
                // bar starts at once; its page callback then moves the pager.
                restructuredData?.let { stories ->
                    fragment.binding!!.storiesProgressView.setSegmentCount(stories.size)
                    fragment.binding!!.storiesProgressView.start()
                }
            }
            else -> {}
        }
    }
}
