package app.raltedex

import android.app.Activity
import app.adapter.PaymentInputAdapter
import app.ui.ActionHandler
import app.ui.route.ErrorResponse

/**
 * The chat screen's answer to a failed call, in the forms its result handlers call it: the app's
 * error UI ([PaymentInputAdapter]'s dialog or snackbar, as app.error.ErrorActionHandler shows it).
 */
object RalteDexActionHandler {
    fun dispatch(errorResponse: ErrorResponse, activity: Activity) =
        PaymentInputAdapter.alternateInstance.dispatch(errorResponse, activity)

    /** [handler] shows the error. */
    fun dispatch(handler: ActionHandler, errorResponse: ErrorResponse, activity: Activity) =
        handler.dispatch(errorResponse, activity)

    fun default(errorResponse: ErrorResponse, activity: Activity) = dispatch(errorResponse, activity)
}
