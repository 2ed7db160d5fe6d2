/*
 * Immutable state for the channel posts screen. It holds the signed-in user, the feed and channel
 * resources, the story and per-channel widget collections, the post being composed and the outcome
 * of each post action. Reducers change it only through copy, as SubmitPostAction and
 * deletePostRunner do.
 */
package app.channel.posts

import android.net.Uri
import app.chat.state.Resource
import app.chat.state.Status
import app.profile.model.User2
import app.ui.route.Result
import app.result2.Async
import app.result2.Loading
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.Widget
import com.calvavo.jumpingmindsdata.user.InspireUserProfile
import inspire.InspireChannelData
import inspire.UploadImageInfo
import inspire.post.detail.InspirePreFilledPostData
import kotlinx.coroutines.Job

/**
 * Resources start as LOADING with no data, upload info starts as Initialized, and action results
 * start as Loading. The default collections are LinkedHashSet and LinkedHashMap, so they iterate
 * in insertion order, and SubmitPostAction's index lookup on storyChannelWidgets depends on that
 * order.
 */
data class InspireViewState(
  val user: User2? = null,
  val channelPostsWidgetsResource: Resource<Pair<String?, List<Widget>>> = Resource(Status.LOADING, null, null),
  val createPostChannelsResource: Resource<List<InspireChannelData>> = Resource(Status.LOADING, null, null),
  val storyChannelWidgets: Set<Widget>? = LinkedHashSet(),
  val filteredPostsByChannel: Map<String, Set<Widget>> = LinkedHashMap(),
  val selectedWidgetData: InspirePostWidgetData? = null,
  val isYourPost: Boolean? = null,
  val selectedChannelId: String? = null,
  val storyIndex: Int = 0,
  val createNewPostText: String? = null,
  val createNewPostSelectedChannel: InspireChannelData? = null,
  val createNewPostResponse: Async<Unit> = Loading,
  val uploadImageInfoResource: Result<UploadImageInfo> = Result.Initialized(),
  val blockUser: Async<Unit> = Loading,
  val reportPost: Async<Unit> = Loading,
  val deletePost: Async<Unit> = Loading,
  val inspireUserProfile: Async<InspireUserProfile> = Loading,
  val prefilledData: InspirePreFilledPostData? = null,
  val selectedImageUri: Uri? = null,
  val uploadInspireJob: Job? = null
)
