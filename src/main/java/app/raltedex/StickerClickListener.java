/*
 * Click handler for RalteDexFragment with two behaviours. Action 0 logs a CTA click and, when the
 * fragment is attached, opens a dialog with a two-column grid of stickers. The sticker names come
 * from the remote-config key peer_chat__sticker_list, and the subtitle comes from another config
 * key. Each sticker item carries a StickerSelectLambda bound to the fragment and the dialog. Any
 * other id reports an extension response with true.
 */
package app.raltedex;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding2.StickerAffirmationBinding;
import app.conversations.FavWarriorOrStickerItem;
import app.view.FragmentExtKt;
import com.calvavo.R;
import com.calvavo.raltedex.RalteDexFragment;
import decoration.BottomSpaceDecoration;

import com.xwray.groupie.GroupAdapter;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class StickerClickListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexFragment fragment;

  public StickerClickListener(RalteDexFragment ralteDexFragment, int i) {
    this.actionId = i;
    this.fragment = ralteDexFragment;
  }

  @Override
  public final void onClick(View view) {
    // Declared outside the switch, but only assigned and used in action 0.
    Dialog dialog;
    switch (this.actionId) {
      case 0: {
        RalteDexFragment ralteDexFragment = this.fragment;
        AnalyticsTracker analyticsLogger = ralteDexFragment.getAnalyticsLogger();
        String string = ralteDexFragment.getString(R.string.stickers);
        analyticsLogger.trackPrimaryCtaClicked(string, ralteDexFragment.getScreen().getRoute(),
            "app.home.chats.raltedex.stickers");
        // Without an attached context no dialog is built; the requireContext calls below depend on
        // this check.
        Context context = ralteDexFragment.getContext();
        if (context != null) {
          RalteDexViewState state = ralteDexFragment.getViewModel().getCurrentState();
          ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ralteDexFragment.getContext()), R.layout.sticker_affirmation, null, false);
          StickerAffirmationBinding stickerAffirmationBinding = (StickerAffirmationBinding) inflate;
          dialog = new Dialog(context, 16973840);
          dialog.requestWindowFeature(1);
          dialog.setContentView(stickerAffirmationBinding.getRoot());
          // Two columns, so N stickers fill ceil(N/2) rows; for example, 5 stickers give 3 rows.
          stickerAffirmationBinding.recyclerView.setLayoutManager(new GridLayoutManager(ralteDexFragment.requireContext(), 2));
          GroupAdapter groupAdapter = new GroupAdapter();
          stickerAffirmationBinding.recyclerView.setAdapter(groupAdapter);
          stickerAffirmationBinding.recyclerView.addItemDecoration(new BottomSpaceDecoration(ralteDexFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.chat_message_space)));
          String[] stickers = ralteDexFragment.getRemoteConfig().getSource().get("peer_chat__sticker_list", String[].class);

          // A null result from the config lookup becomes an empty list, so the dialog still opens
          // with an empty grid.
          Iterable iterable = stickers != null ? ArraysKt.asList(stickers) : CollectionsKt.emptyList();
          // asList yields a collection, so the list is presized to exactly the number of stickers
          // rather than the default of 10.
          ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          Iterator it = iterable.iterator();
          while (it.hasNext()) {
            arrayList.add(new FavWarriorOrStickerItem((String) it.next(), new StickerSelectLambda(ralteDexFragment, dialog)));
          }
          groupAdapter.updateAsync(arrayList, true, null);
          stickerAffirmationBinding.appBar.setSubTitle(ralteDexFragment.getRemoteConfig().getSource().getString("peer_chat__sticker_app_bar_desc"));
          stickerAffirmationBinding.appBar.setOnBackPressListener(new DialogDismissLambda(dialog));
          stickerAffirmationBinding.appBar.setPrimaryButton(true);
          dialog.show();
          // The keyboard is hidden after show, while the dialog is already on screen.
          FragmentExtKt.hideKeyboardFor(ralteDexFragment);
        }
        return;
      }
      default: {
        RalteDexFragment ralteDexFragment = this.fragment;
        ralteDexFragment.trackExtensionResponse(ralteDexFragment.getScreen().getRoute(), true);
        return;
      }
    }
  }
}
