package app.feedbackdialog

import android.content.Context
import android.content.Intent
import android.view.View
import app.fragments.PostFeedbackDialogViewState
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel

/**
 * Shares the quote card of the feedback dialog: the card is drawn to a bitmap, saved, and handed to
 * the system share sheet. A card that can't be drawn or saved shares nothing.
 */
class ShareQuoteAction(
    private val viewModel: PositiveFeedbackDialogViewModel,
    private val cardView: View,
    private val context: Context,
) : (PostFeedbackDialogViewState) -> Unit {
    override fun invoke(state: PostFeedbackDialogViewState) {
        val bitmap = viewModel.captureView(cardView) ?: return
        val uri = viewModel.saveFeedbackBitmap(context, cardView, bitmap, null) ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
