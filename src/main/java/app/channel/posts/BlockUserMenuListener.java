/*
 * Menu item listener whose action is chosen by classId. With 0 it forwards an InspirePostItem's
 * post to onPostClick. With 1 it forwards a CommentItem's comment to onCommentAction. Any other
 * value opens the block-user confirm dialog on an InspirePostDetailFragment. Every branch returns
 * true, marking the click as consumed.
 */
package app.channel.posts;

import android.view.MenuItem;

import com.calvavo.R;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;
import com.calvavo.jumpingmindsdata.inspire.User;

import inspire.post.detail.AddCommentInputListener;
import inspire.post.detail.CommentItem;
import kotlin.jvm.internal.Intrinsics;

public final class BlockUserMenuListener implements MenuItem.OnMenuItemClickListener {

  public final int classId;
  /**
   * Cast on click to the type that classId selects, so a mismatched pair throws ClassCastException
   * only when the item is tapped.
   */
  public final Object target;

  public BlockUserMenuListener(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (this.classId) {
      case 0:
        InspirePostItem postItem = (InspirePostItem) this.target;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        postItem.onPostClick.invoke(postItem.post);
        return true;
      case 1:
        CommentItem commentItem = (CommentItem) this.target;
        int commentDefault = CommentItem.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(commentItem, "this$0");
        commentItem.onCommentAction.invoke(commentItem.comment);
        return true;
      default:
        InspirePostDetailFragment fragment = (InspirePostDetailFragment) this.target;
        int fragmentDefault = InspirePostDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InspirePostWidgetData inspirePostWidgetData = fragment.widgetData;
        Header header;
        User user;
        String userName;
        // The short-circuit stops at the first null among widget data, header, user and username,
        // and "User" is used instead. For example, a header with no user skips getUsername and
        // titles the dialog with "User".
        if (inspirePostWidgetData == null
            || (header = inspirePostWidgetData.getHeader()) == null
            || (user = header.getUser()) == null
            || (userName = user.getUsername()) == null) {
          userName = "User";
        }
        // The resolved name fills the block_user_title format argument, while the subtitle takes
        // none.
        String title = fragment.getString(R.string.block_user_title, userName);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.block_user_title, userName)");
        String subtitle = fragment.getString(R.string.block_user_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.block_user_subtitle)");
        // The input listener receives the fragment together with the widget data read at click
        // time, which may be null.
        fragment.showConfirmDialog(
            title,
            subtitle,
            R.drawable.ic_block_user,
            true,
            R.string.block_user_input_hint,
            R.string.btn_block,
            R.string.btn_cancel,
            R.drawable.bg_rect_rounded_gradient_orange_10,
            new AddCommentInputListener(fragment, inspirePostWidgetData)
        );
        return true;
    }
  }
}
