package app.ui.handler

import android.app.Activity
import app.ui.route.ErrorResponse
import com.calvavo.R
import com.google.android.material.snackbar.Snackbar

/** The default answer to a failed call: the server's message (or the generic one) in a snackbar. */
object DefaultActionHandler {
    fun handle(errorResponse: ErrorResponse, activity: Activity) {
        val message = errorResponse.graphQlErrorResponse?.errorMsg ?: activity.getString(R.string.error_generic)
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }
}
