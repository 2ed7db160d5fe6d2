package app.onboarding

import android.app.Activity
import app.ui.ActionHandler
import app.ui.route.ErrorResponse

/** Shows the error UI for a failed onboarding call, as the handlers name it. */
fun ActionHandler.handle(actionViewType: ErrorResponse, context: Activity) = dispatch(actionViewType, context)
