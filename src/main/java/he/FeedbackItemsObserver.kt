package he

import android.content.Intent
import com.calvavo.profile.feedback.FeedbacksFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import feedback.FeedbackItemData

/**
 * Lists the feedbacks; sharing one captures its card as an image and opens the system share
 * sheet with it.
 */
class FeedbackItemsObserver(
    private val fragment: FeedbacksFragment,
    private val adapter: GroupAdapter<GroupieViewHolder>,
) : (List<FeedbackItemData>) -> Unit {
    override fun invoke(feedbacks: List<FeedbackItemData>) {
        // Each feedback becomes one FeedbackItem, with this observer's share as its share
        // callback.
        adapter.update(feedbacks.map { FeedbackItem(it, ::share) })
    }

    private fun share(item: FeedbackItemData, card: android.view.View) {
        val viewModel = fragment.viewModel
        // If no bitmap comes back, or at 638 no URI, nothing is shared and no error is shown.
        val bitmap = viewModel.captureViewBitmap(card) ?: return
        // The image name is built from the feedback id; for example, id 42 gives "feedback_42".
        val uri = viewModel.shareBitmapToUri(fragment.requireContext(), card, bitmap, "feedback_${item.feedbackId}")
            ?: return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant, the receiving app couldn't read the shared content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
