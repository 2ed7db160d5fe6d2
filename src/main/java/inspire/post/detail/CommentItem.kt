/*
 * Binds one comment row: avatar, user name, text, a time label, and a menu click listener on the
 * row's menu image.
 */
package inspire.post.detail

import android.text.format.DateUtils
import androidx.databinding.ViewDataBinding
import app.databinding.CommentItemBaseBinding
import app.player.controls.ClickDispatcher
import app.view.BindingItem
import app.view.loadImage
import com.calvavo.R
import com.calvavo.jumpingmindsdata.inspire.Comment
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date

class CommentItem(
    @JvmField val comment: Comment,
    @JvmField val onCommentClick: (Comment) -> Unit,
    @JvmField val onCommentAction: (Comment) -> Unit,
    @JvmField val highlighted: Boolean?,
) : BindingItem<ViewDataBinding>(R.layout.item_comment) {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * The binding is cast to CommentItemBaseBinding, so this item needs a layout whose binding is
   * that type.
   */
  override fun bind(binding: ViewDataBinding, position: Int) {
    val commentBinding = binding as CommentItemBaseBinding
    // Kept for getContext(), which the row's menu (ClickDispatcher 25) reads.
    this.binding = binding
    commentBinding.ivAvatar.loadImage(comment.author?.profile?.displayPic)
    commentBinding.usernameText.text = comment.author?.userName
    commentBinding.commentText.text = comment.content

    // A comment from today gets an abbreviated relative span against the current clock; any other
    // comment gets month and day in the device zone. A null time counts as epoch 0, which is not
    // today, so the else branch runs, the non-null assertion throws, the catch swallows it, and
    // the label is empty.
    commentBinding.timeText.text = if (DateUtils.isToday(comment.commentedAt?.toEpochMilli() ?: 0)) {
      comment.commentedAt?.let {
        DateUtils.getRelativeTimeSpanString(
            it.toEpochMilli(), Date().getTime(), 0, DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()
      }
    } else {
      var formatted = ""
      try {
        formatted = DateTimeFormatter.ofPattern("MMM dd").withZone(ZoneId.systemDefault()).format(
            comment.commentedAt!!
        )
      } catch (e: Exception) {
      }
      formatted
    }

    commentBinding.menuImage
      .setOnClickListener(ClickDispatcher(this, 25));
  }
}
