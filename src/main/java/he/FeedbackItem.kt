package he

import android.view.View
import app.binding3.ShareScreenBaseBinding
import app.view.BindingItem
import com.calvavo.R
import feedback.FeedbackItemData

/** One feedback received (list_item_feedback): its text, who gave it, and a share button. */
class FeedbackItem(
    @JvmField val item: FeedbackItemData,
    @JvmField val onShare: (FeedbackItemData, View) -> Unit,
) : BindingItem<ShareScreenBaseBinding>(R.layout.list_item_feedback) {

    companion object {
        /** The view type the shared click classes read (static). */
        const val VIEW_TYPE = 0
    }

    override fun bindItem(viewBinding: ShareScreenBaseBinding, position: Int) {
        viewBinding.firstTextView.text = item.feedback
        viewBinding.secondTextView.text = item.author
        viewBinding.thirdLayout.setOnClickListener { onShare(item, viewBinding.cardView) }
    }
}
