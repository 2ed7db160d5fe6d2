package app.errors

import android.app.Activity
import app.error.ErrorActionHandler
import app.ui.route.ErrorResponse

/** The app's default handling of a failed request: its error presenter. */
object DefaultErrorHandler {
    fun handleDefaultErrors(errorResponse: ErrorResponse, activity: Activity) = ErrorActionHandler.handleError(errorResponse, activity)
}
