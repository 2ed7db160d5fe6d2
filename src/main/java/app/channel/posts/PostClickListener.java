/*
 * Click listener over an InspirePostItem: classId 0 sends the post to onCommentClick, and any
 * other value sends it to onReportClick.
 */
package app.channel.posts;

import android.view.View;

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {

  public final int classId;
  public final InspirePostItem item;

  public PostClickListener(InspirePostItem item, int classId) {
    this.classId = classId;
    this.item = item;
  }

  @Override public final void onClick(View view) {
    switch (this.classId) {
      case 0 :
        InspirePostItem postItem = this.item;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        postItem.onCommentClick.invoke(postItem.post);
        return;
      default :
        InspirePostItem reportItem = this.item;
        Intrinsics.checkNotNullParameter(reportItem, "this$0");
        Function1<InspirePostWidgetData, Unit> onReportClick = reportItem.onReportClick;
        // onReportClick may be null, in which case the click does nothing. onCommentClick in the
        // other branch is invoked without such a check.
        if (onReportClick != null) {
          onReportClick.invoke(reportItem.post);
        }
        return;
    }
  }
}
