/*
 * Submits the composed post when the draft text is non-empty. It launches in the view model's
 * scope and builds the post data from the username, the text, the selected channel and any
 * uploaded image id. It then runs the repository call through execute. The reducer stores the
 * response and records a success or failure analytics event. On success it also selects the "you"
 * channel at its story index.
 */
package app.channel.posts

import androidx.lifecycle.viewModelScope
import app.ui.route.Result
import app.result2.Success
import com.calvavo.inspire.InspireViewModel
import inspire.InspirePostData
import app.inspire.toOutcome
import kotlinx.coroutines.launch

internal class SubmitPostAction(private val model: InspireViewModel) :
  (InspireViewState) -> Unit {
  override fun invoke(state: InspireViewState): Unit = with(state) {
    // Copied to a local so that both checks apply to one value; a null or empty draft launches
    // nothing.
    val stateCreateNewPostText = createNewPostText
    stateCreateNewPostText?.let {
      if (stateCreateNewPostText.isNotEmpty()) {
        val channels = arrayOf(createNewPostSelectedChannel?.id.toString())
        model.viewModelScope.launch {
          val name = user?.username.toString()
          // Only a successful upload supplies an image id; Initialized or any other result leaves
          // it null.
          val imageId =
            (uploadImageInfoResource as? Result.Success)?.data?.imageId
          val data =
            InspirePostData(name, stateCreateNewPostText, channels, imageId)
          model.execute(runner = {
            model
              .inspireRepository
              .postInspireData(
                data
              ).toOutcome()
          }) { state, response ->
            val storyIndex: Int =
              if (response is Success) {
                val widgets = state.storyChannelWidgets
                if (widgets != null) {
                  // Finds the position of the widget whose id equals "you" in any letter case, in
                  // the set's iteration order. For widgets [A, You, B] this gives 1. With no
                  // match, no set or a failed response, the index stays 0.
                  val youWidgetList =
                    widgets.filter { it.widgetData?.id.equals("you", ignoreCase = true) }
                          .map {
                            widgets.indexOf(it)
                          }
                  youWidgetList.firstOrNull() ?: 0
                } else {
                  0
                }
              } else {
                0
              }
            if (response is Success) {
              // user here comes from the state received when the action was invoked, not from the
              // reducer's state parameter.
              val userData = user
              if (userData != null) {
                model
                  .analytics.recordPostSubmission(
                    true,
                    userData.userId,
                    userData.username
                  )
              }

              state.copy(
                selectedChannelId = "you",
                storyIndex = storyIndex,
                createNewPostResponse = response
              )
            } else {
              val userData = user
              if (userData != null) {
                model
                  .analytics.recordPostSubmission(
                    false,
                    userData.userId,
                    userData.username
                  )
              }

              // On failure only the response is stored; the selected channel and story index stay
              // unchanged.
              state.copy(createNewPostResponse = response)
            }
          }
        }
      }
    }
  }
}
