/*
 * Click listener that sends the item's post to onCommentClick when classId is 0, and to
 * onMoreClick for any other value, with neither callback null-checked.
 */
package app.channel.posts;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PostCallbackClickListener implements View.OnClickListener {

  public final int classId;
  public final InspirePostItem item;

  public PostCallbackClickListener(InspirePostItem item, int classId) {
    this.classId = classId;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        InspirePostItem postItem = this.item;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        postItem.onCommentClick.invoke(postItem.post);
        return;
      default:
        InspirePostItem moreItem = this.item;
        Intrinsics.checkNotNullParameter(moreItem, "this$0");
        moreItem.onMoreClick.invoke(moreItem.post);
        return;
    }
  }
}
