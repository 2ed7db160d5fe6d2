/*
 * Reducer that starts an image upload for a post as a side effect and records the running Job in
 * uploadInspireJob.
 */
package app.channel.posts

import androidx.lifecycle.viewModelScope
import com.calvavo.inspire.InspireViewModel
import kotlinx.coroutines.launch
import java.io.File

class UploadImageStateReducer(
    private val viewModel: InspireViewModel,
    private val postId: String,
    private val imageFile: File
) : Function1<InspireViewState, InspireViewState> {

    override fun invoke(state: InspireViewState): InspireViewState {
        // The coroutine starts as soon as the reducer is applied. Because it runs in
        // viewModelScope, clearing the view model cancels it.
        val job = viewModel.viewModelScope.launch {
            UploadInspirePostImageJob(
                viewModel = viewModel,
                postId = postId,
                imageFile = imageFile
            ).invoke()
        }
        return state.copy(uploadInspireJob = job)
    }
}
