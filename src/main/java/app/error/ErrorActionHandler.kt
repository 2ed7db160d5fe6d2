package app.error

import android.app.Activity
import app.adapter.PaymentInputAdapter
import app.ui.route.ErrorResponse

/** Shows a failed request's error the app's way. */
object ErrorActionHandler {
    fun handleError(errorResponse: ErrorResponse, activity: Activity) =
        PaymentInputAdapter.alternateInstance.dispatch(errorResponse, activity)
}
