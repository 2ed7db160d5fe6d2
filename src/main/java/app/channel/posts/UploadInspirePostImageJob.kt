/*
 * Uploads an image file for a post and folds each emitted result into InspireViewState through
 * collectWithState. UploadImage writes its results into the flow, and UploadResultCollector turns
 * each one into a new state and an analytics event.
 */
package app.channel.posts

import app.ui.route.Result
import app.inspire.InspireDataSource
import app.inspire.UploadImage
import inspire.UploadImageInfo
import com.calvavo.inspire.InspireViewModel
import kotlinx.coroutines.flow.flow
import java.io.File

class UploadInspirePostImageJob(
    private val viewModel: InspireViewModel,
    private val postId: String,
    private val imageFile: File
) {

    suspend operator fun invoke() {
        viewModel.collectWithState(
            flow {
                // The post id is sent as the image description. The repository must implement
                // InspireDataSource, or the cast throws ClassCastException.
                UploadImage(
                    imageFile = imageFile,
                    description = postId,
                    dataSource = viewModel.inspireRepository as InspireDataSource
                )(this)
            },
            UploadResultCollector(viewModel)
        )
    }

    class UploadResultCollector(
        private val viewModel: InspireViewModel
    ) : Function2<InspireViewState, Result<UploadImageInfo>, InspireViewState> {

        override fun invoke(
            prevState: InspireViewState,
            value: Result<UploadImageInfo>
        ): InspireViewState {
            // Success reports the image id and image. Failure reports false with nulls. Any other
            // result type is stored without analytics.
            val isSuccess = value is Result.Success
            if(isSuccess) {
                val imageInfo = (value as Result.Success).data
                viewModel.analytics.trackImageUpload(
                    true,
                    imageInfo.imageId,
                    imageInfo.image
                )
            } else if (value is Result.Failure) {
                viewModel.analytics.trackImageUpload(false, null, null)
            }
            // Each result replaces uploadImageInfoResource. The selected Uri is cleared only on
            // success, so a failed or pending upload keeps the picked image.
            return prevState.copy(
                uploadImageInfoResource = value,
                selectedImageUri = if(!isSuccess) prevState.selectedImageUri else null
            )
        }
    }
}
