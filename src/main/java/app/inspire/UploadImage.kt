/*
 * Uploads an image file and its description as multipart form data through
 * executeApiCallWithRetry, emitting Loading first. The network layer's Result is translated into
 * the route Result type: a success becomes UploadImageInfo built from the response's id, type and
 * image. A failure is logged and becomes an ErrorResponse holding the exception text.
 */
package app.inspire

import app.network3.executeApiCallWithRetry
import app.ui.route.ErrorResponse
import app.ui.route.Result
import inspire.UploadImageInfo
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import ui.ChatUtils

class UploadImage(
    private val imageFile: File,
    private val description: String,
    private val dataSource: InspireDataSource,
) {

    suspend operator fun invoke(scope: FlowCollector<Result<UploadImageInfo>>) {
        scope.emit(Result.Loading(null))

        val socketFile: File = imageFile
        // The file is sent under the form field "image", named after the file itself.
        // asRequestBody is given no media type here.
        val part = MultipartBody.Part.createFormData(
            "image",
            socketFile.name,
            socketFile.asRequestBody()
        )
        // This local shadows the description constructor property, so the original string is read
        // while building this request body.
        val description = RequestBody.create(MultipartBody.FORM, description)

        when (val response = executeApiCallWithRetry(apiCall = {
            dataSource.calvaVoApi.uploadImage(description, part)
        })) {
            is app.network.Result.Success -> {
                scope.emit(
                    Result.Success(
                        UploadImageInfo(
                            response.data.id,
                            response.data.type,
                            response.data.image
                        )
                    )
                )
            }

            is app.network.Result.Failure -> {
                val exception = response.exception
                ChatUtils.logCrashlyticsException(
                    scope,
                    exception,
                    "Error uploading image"
                )
                // The exception's toString text becomes the first ErrorResponse argument.
                scope.emit(
                    Result.Failure(
                        ErrorResponse(
                            exception.toString(),
                            ""
                        )
                    )
                )
            }
        }
    }
}
