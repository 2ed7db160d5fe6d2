package app.error

import android.app.Activity
import android.widget.Toast
import app.ui.route.ErrorResponse
import com.calvavo.R

/** Tells the user why a chat could not be opened: the server's message, else the generic one. */
object ChatErrorHandler {
    fun ignite(errorResponse: ErrorResponse, activity: Activity) {
        val message = errorResponse.graphQlErrorResponse?.errorMsg ?: activity.getString(R.string.error_generic)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
