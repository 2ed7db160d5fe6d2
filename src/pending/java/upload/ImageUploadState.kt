package upload

/**
 * The name the create-post state uses for the image upload's [app.ui.route.Result].
 */
typealias ImageUploadState<T> = app.ui.route.Result<T>
