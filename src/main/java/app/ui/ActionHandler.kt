/*
 * Declares a contract for handling an ErrorResponse within an Activity.
 */
package app.ui

import android.app.Activity
import android.view.View
import app.ui.route.ErrorResponse

interface ActionHandler {

    /**
     * view defaults to null, so callers may leave it out.
     */
    fun dispatch(errorResponse: ErrorResponse, activity: Activity, view: View? = null)
}
