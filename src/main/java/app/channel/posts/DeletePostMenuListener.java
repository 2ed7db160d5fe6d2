/*
 * Menu item listener chosen by classId. With 0 it passes an InspirePostItem's post to onUserClick.
 * Any other value opens the delete-post confirm dialog on an InspirePostDetailFragment. target is
 * cast per classId, so the two must agree, and both branches return true to consume the click.
 */
package app.channel.posts;

import android.view.MenuItem;

import com.calvavo.R;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;

import inspire.post.detail.SubmitPostInputListener;
import kotlin.jvm.internal.Intrinsics;

public final class DeletePostMenuListener implements MenuItem.OnMenuItemClickListener {

  public final int classId;
  public final Object target;

  public DeletePostMenuListener(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (this.classId) {
      case 0:
        InspirePostItem postItem = (InspirePostItem) this.target;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        postItem.onUserClick.invoke(postItem.post);
        return true;
      default:
        InspirePostDetailFragment fragment = (InspirePostDetailFragment) this.target;
        int fragmentDefault = InspirePostDetailFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Read at click time, so the dialog listener sees whatever widget data the fragment holds
        // then, possibly null. No user name is looked up on this path.
        InspirePostWidgetData inspirePostWidgetData = fragment.widgetData;
        String title = fragment.getString(R.string.delete_post_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_post_title)");
        String subtitle = fragment.getString(R.string.delete_post_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.delete_post_subtitle)");
        // No neutral button label (null), as the dialog's default has it.
        fragment.showConfirmDialog(
            title,
            subtitle,
            R.drawable.ic_delete,
            false,
            R.string.delete_post_title,
            R.string.btn_confirm_delete,
            R.string.btn_cancel,
            null,
            new SubmitPostInputListener(fragment, inspirePostWidgetData)
        );
        return true;
    }
  }
}
