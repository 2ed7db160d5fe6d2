/*
 * Menu item listener chosen by classId. With 0 it passes an InspirePostItem's post to
 * onShareClick. With 1 it passes a CommentItem's comment to onCommentClick. Any other value opens
 * the report-post confirm dialog on an InspirePostDetailFragment. Every branch returns true,
 * consuming the click.
 */
package app.channel.posts;

import android.view.MenuItem;

import com.calvavo.R;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;
import com.calvavo.jumpingmindsdata.inspire.User;

import inspire.post.detail.CommentItem;
import inspire.post.detail.EditPostInputListener;
import kotlin.jvm.internal.Intrinsics;

public final class ReportPostMenuListener implements MenuItem.OnMenuItemClickListener {

  public final int classId;
  /**
   * Cast on click to InspirePostItem, CommentItem or InspirePostDetailFragment according to
   * classId. A mismatch throws ClassCastException only when the item is tapped.
   */
  public final Object target;

  public ReportPostMenuListener(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (this.classId) {
      case 0:
        InspirePostItem postItem = (InspirePostItem) this.target;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        postItem.onShareClick.invoke(postItem.post);
        return true;
      case 1:
        CommentItem commentItem = (CommentItem) this.target;
        int commentDefault = CommentItem.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(commentItem, "this$0");
        commentItem.onCommentClick.invoke(commentItem.comment);
        return true;
      default:
        InspirePostDetailFragment fragment = (InspirePostDetailFragment) this.target;
        int fragmentDefault = InspirePostDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InspirePostWidgetData inspirePostWidgetData = fragment.widgetData;
        Header header;
        User user;
        String userName;
        // The chain stops at the first null among widget data, header, user and username and uses
        // "User" instead. For example, a user with a null username titles the dialog with "User".
        if (inspirePostWidgetData == null
            || (header = inspirePostWidgetData.getHeader()) == null
            || (user = header.getUser()) == null
            || (userName = user.getUsername()) == null) {
          userName = "User";
        }
        // The resolved name fills the report_post_title format argument, while the subtitle takes
        // none.
        String title = fragment.getString(R.string.report_post_title, userName);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.report_post_title, userName)");
        String subtitle = fragment.getString(R.string.report_post_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.report_post_subtitle)");
        // The input listener receives the fragment and the widget data read at click time, which
        // may be null.
        fragment.showConfirmDialog(
            title,
            subtitle,
            R.drawable.ic_report,
            true,
            R.string.report_post_input_hint,
            R.string.btn_report,
            R.string.btn_cancel,
            R.drawable.bg_rect_rounded_gradient_orange_10,
            new EditPostInputListener(fragment, inspirePostWidgetData)
        );
        return true;
    }
  }
}
