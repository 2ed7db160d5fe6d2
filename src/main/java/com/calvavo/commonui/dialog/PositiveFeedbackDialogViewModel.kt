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
import androidx.lifecycle.viewModelScope
import app.ui.route.Result
import app.user.FeedbackData
import app.user.NpsData
import app.user.SubmitNpsResponse
import app.user2.SubmitNpsContinuation
import app.user2.UserDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PositiveFeedbackDialogViewModel @Inject constructor(
    private val feedbackStore: DeviceIdSource,
    private val feedbackService: ChatRepository,
    private val feedbackTracker: RemoteConfigHolder,
    private val resources: Resources,
    private val navigator: PreferencesHolder,
    private val userDataSource: UserDataSource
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
    fun captureView(contentView: View): Bitmap? {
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


    /**
     * Hands the dialog's data to the state: the feedback still pending (not handled yet) and the NPS
     * event the dialog asks about.
     */
    suspend fun sendPendingFeedback(feedbackList: List<FeedbackData>, npsData: NpsData) {
        setState { copy(feedbackList = feedbackList.filter { it.feedbackHandledAt == null }, npsData = npsData) }
    }

    /** Applies [listener] to the state (the dialog's content builder). */
    fun bind(listener: (PostFeedbackDialogViewState) -> PostFeedbackDialogViewState) {
        setState { listener(this) }
    }

    /** Applies the reducer [update] (for example the quote picked in the pager) to the state. */
    fun submitUpdate(update: (PostFeedbackDialogViewState) -> PostFeedbackDialogViewState) {
        setState { update(this) }
    }

    /**
     * Sends the rating in [npsData] for the state's NPS event; submitNps follows the call (loading,
     * then the result). [tags] are the picked quotes' tags; the score mutation takes the event and
     * the score only.
     */
    fun submitNps(npsData: NpsData, tags: List<String>?) {
        val submission = currentState().npsData?.copy(npsRating = npsData.npsRating) ?: npsData
        viewModelScope.launch {
            SubmitNpsContinuation(userDataSource, submission).collect { result ->
                @Suppress("UNCHECKED_CAST")
                setState { copy(submitNps = result as Result<SubmitNpsResponse>) }
            }
        }
    }
}
