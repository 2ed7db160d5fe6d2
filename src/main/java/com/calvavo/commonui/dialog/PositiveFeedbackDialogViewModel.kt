package com.calvavo.commonui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import app.chat3.ChatRepository
import app.core.StateHolder
import app.fragments.PostFeedbackDialogViewState
import app.prefs.PreferencesHolder
import app.profile.model.DeviceIdSource
import app.remoteconfig.RemoteConfigHolder
import com.calvavo.core.state.BaseStateViewModel

class PositiveFeedbackDialogViewModel(
    private val feedbackStore: DeviceIdSource,
    private val feedbackService: ChatRepository,
    private val feedbackTracker: RemoteConfigHolder,
    private val resources: Resources,
    private val navigator: PreferencesHolder
) : BaseStateViewModel<PostFeedbackDialogViewState>(PostFeedbackDialogViewState()) {

    /**
     * Returns null without saving when contentView is hidden or has zero size; the check looks
     * only at contentView, not at bitmap.
     */
    fun saveFeedbackBitmap(
        context: Context,
        contentView: View,
        bitmap: Bitmap,
        title: String?
    ): Uri? {
        if (
            contentView.visibility != View.VISIBLE
            || contentView.height <= 0 || contentView.width <= 0
        ) {
            return null
        }

        val shareHelper = StateHolder(
            context
        )
        // A null title is saved under the name "feedback".
        return shareHelper.getImageUri(bitmap, title ?: "feedback")
    }

    // Draws the view onto a new bitmap; returns null when the view has no size or no background
    private fun captureView(contentView: View): Bitmap? {
        if (contentView.width <= 0 || contentView.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            contentView.width,
            contentView.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The background is drawn first so the view's own content paints over it.
        contentView.background?.also {
            it.draw(canvas)
            contentView.draw(canvas)
        } ?: return null
        return bitmap
    }

}
