/*
 * Turns an on-screen view into a shareable image and logs the share result. captureViewBitmap
 * renders a view into a bitmap of the view's size, and shareBitmapToUri passes that bitmap to
 * StateHolder for a Uri. Both return null for a view with zero width or height, so a caller can
 * chain them and stop on null. logShareEvent sends one tracker event per call, with error details
 * only on failure.
 */
package com.calvavo.profile.feedback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.graphics.createBitmap
import androidx.lifecycle.viewModelScope
import com.calvavo.core.state.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.StateHolder
import he.AnalyticsLogger
import he.FeedbackShareState
import he.loadShareSetup
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigHolder
import feedback.FeedbackRepository
import app.ui.route.ErrorResponse

@HiltViewModel
class FeedbackShareViewModel @Inject constructor(
    val feedbackRepository: FeedbackRepository,
    private val shareConfig: RemoteConfigHolder,
    private val analyticsLogger: AnalyticsLogger,
) : BaseStateViewModel<FeedbackShareState>(
    FeedbackShareState()
) {

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and no
            // other method here waits for it to finish.
            loadShareSetup(20)
        }
    }

    /**
     * Saves the bitmap and returns its Uri for sharing.
     * Returns null when the view is not visible or has no size.
     */
    fun shareBitmapToUri(context: Context, view: View, bitmap: Bitmap, imageFileName: String?): Uri? {
        return if (view.visibility == View.VISIBLE && view.height > 0 && view.width > 0) {
            val stateHolder = StateHolder(context)
            // Only a null name falls back to "feedback"; an empty string is passed through
            // unchanged.
            stateHolder.getImageUri(bitmap, imageFileName?:"feedback")
        } else {
            null
        }
    }

    /**
     * Draws the view and its background into a bitmap.
     * Returns null when the view has no size or no background.
     */
    fun captureViewBitmap(view: View): Bitmap? {

        if (view.width <= 0 || view.height <= 0) return null
        // The bitmap matches the view's current size, e.g. a 1080 by 400 px view gives a 1080 by
        // 400 px bitmap.
        val bitmap = createBitmap(view.width, view.height)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            // The background is painted first so the content that view.draw renders lands on top
            // of it.
            background.draw(canvas)
            view.draw(canvas)
        } else {
            return null
        }
        return bitmap
    }

    fun logShareEvent(success: Boolean, errorMeta: ErrorResponse?, eventName: String) {
        val metadata = HashMap<String, String>()

        // A success event is tracked with an empty metadata map.
        if(success) {
            analyticsLogger.tracker.track(eventName, metadata)
        } else {
            // If errorMeta is null, err_code becomes the text "null", and the title and message
            // below become empty strings.
            metadata["err_code"] = errorMeta?.responseCode.toString()
            metadata["err_title"] = errorMeta?.graphQlErrorResponse?.errorTitle?:""
            metadata["err_message"] = errorMeta?.graphQlErrorResponse?.errorMsg?:""

            analyticsLogger.tracker.track(eventName, metadata)
        }


    }
}
