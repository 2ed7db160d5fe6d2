package upload

import app.ui.route.Result

/**
 * The image upload's first state in the create-post screen, a [Result.Initialized].
 */
object ImageUploadState {

    fun <T> Initialized(): Result<T> = Result.Initialized()
}
