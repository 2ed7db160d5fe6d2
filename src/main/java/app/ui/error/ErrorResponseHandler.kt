package app.ui.error

import android.app.Activity
import android.view.View
import app.ui.route.ErrorResponse
import com.calvavo.R
import com.google.android.material.snackbar.Snackbar

/** Shows a failed call's error to the user. */
object ErrorResponseHandler {

    /** The server's message (or the generic one) in a snackbar above [anchor]. */
    fun showErrorResponse(errorResponse: ErrorResponse, activity: Activity, anchor: View) {
        val message = errorResponse.graphQlErrorResponse?.errorMsg ?: activity.getString(R.string.error_generic)
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            .setAnchorView(anchor)
            .show()
    }
}
