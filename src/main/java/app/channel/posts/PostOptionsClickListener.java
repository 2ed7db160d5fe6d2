/*
 * Click listener for an InspirePostItem. With classId 0 it shows a coming-soon snackbar tinted
 * with the primary color. Any other value opens a themed popup menu anchored on the clicked view.
 * The menu's entries depend on showTopStrip, and each is wired to a menu listener built with
 * classId 0 so it calls back into this same item.
 */
package app.channel.posts;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;

import kotlin.jvm.internal.Intrinsics;
import ui.ChatUtils;

public final class PostOptionsClickListener implements View.OnClickListener {

  public final int classId;
  public final InspirePostItem item;

  public PostOptionsClickListener(InspirePostItem item, int classId) {
    this.classId = classId;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.classId) {
      case 0:
        InspirePostItem baseItem = this.item;
        Intrinsics.checkNotNullParameter(baseItem, "this$0");
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.coming_soon), -1);
        ChatUtils.setSnackbarColor(snackbar, ContextCompat.getColor(baseItem.getContext(), R.color.colorPrimary));
        snackbar.show();
        return;
      default:
        InspirePostItem postItem = this.item;
        Intrinsics.checkNotNullParameter(postItem, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Wrapping the item's context applies the popup menu style to the menu without changing
        // the item's own theme.
        ContextThemeWrapper themedContext
            = new ContextThemeWrapper(postItem.getContext(), R.style.ToolbarPopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(themedContext, view);
        Menu menu = popupMenu.getMenu();
        // Comparing against Boolean.TRUE treats a null showTopStrip like false, so a null value
        // yields the two-entry menu rather than the single entry.
        if (Intrinsics.areEqual(postItem.showTopStrip, Boolean.TRUE)) {
          menu.add(postItem.getContext().getString(R.string.inspire_action_delete_post))
              .setOnMenuItemClickListener(new ReportPostMenuListener(postItem, 0));
        } else {
          menu.add(postItem.getContext().getString(R.string.inspire_action_report_post))
              .setOnMenuItemClickListener(new BlockUserMenuListener(postItem, 0));
          menu.add(postItem.getContext().getString(R.string.common_action_block_user))
              .setOnMenuItemClickListener(new DeletePostMenuListener(postItem, 0));
        }
        popupMenu.show();
        return;
    }
  }
}
