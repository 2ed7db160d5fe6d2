package app.fragments

import android.content.Context
import android.net.Uri
import android.view.View
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel

/**
 * Captures the quote card of the feedback dialog: the card is drawn to a bitmap and saved, and the
 * saved image's uri goes to [onCaptured]. A card that can't be drawn or saved hands on nothing.
 */
class CaptureCardAction(
    private val viewModel: PositiveFeedbackDialogViewModel,
    private val cardView: View,
    private val context: Context,
    private val onCaptured: (Uri) -> Unit,
) : (PostFeedbackDialogViewState) -> Unit {
    override fun invoke(state: PostFeedbackDialogViewState) {
        val bitmap = viewModel.captureView(cardView) ?: return
        val uri = viewModel.saveFeedbackBitmap(context, cardView, bitmap, null) ?: return
        onCaptured(uri)
    }
}
