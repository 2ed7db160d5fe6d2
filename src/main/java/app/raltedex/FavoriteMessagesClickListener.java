/*
 * Click handler that RalteDexFragment reuses for three controls, choosing the behaviour by
 * actionId. Action 0 logs a CTA click and opens a dialog that lists the view state's favourite
 * messages. Each item in that list gets a FavouriteDialogAction bound to both the fragment and the
 * dialog. Action 1 hides the keyboard and logs a top-bar event with the banner type, the extension
 * response type, the adviser flag and the session id, then opens the guidelines sheet. Any other
 * id logs a sticky-timer click and opens the same sheet.
 */
package app.raltedex;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.StarredMessagesBinding;
import app.chat3.BannerType;
import app.chat3.ChatMessage;
import app.chat3.ConversationDetail;
import app.player.controls.ClickListener;
import app.view.FragmentExtKt;
import app.view.ViewUtilsKt;
import com.calvavo.R;
import com.calvavo.raltedex.RalteDexFragment;
import decoration.BottomSpaceDecoration;

import com.xwray.groupie.GroupAdapter;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FavoriteMessagesClickListener implements View.OnClickListener {
  // Selects which click action this listener performs.
  public final int actionId;
  public final RalteDexFragment fragment;

  public FavoriteMessagesClickListener(RalteDexFragment ralteDexFragment, int i) {
    this.actionId = i;
    this.fragment = ralteDexFragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 and 1 have their own branches; every other value falls through to default.
    switch (this.actionId) {
      case 0: {
        RalteDexFragment ralteDexFragment = this.fragment;
        AnalyticsTracker analyticsLogger = ralteDexFragment.getAnalyticsLogger();
        String string = ralteDexFragment.getString(R.string.raltedex_favorite_messages_cta);
        analyticsLogger.trackPrimaryCtaClicked(string, ralteDexFragment.getScreen().getRoute(),
            "app.home.chats.raltedex.favmsg");
        // getContext returns null when the fragment is not attached, and then no dialog is built.
        // The requireContext call further down relies on this check having passed.
        Context context = ralteDexFragment.getContext();
        if (context != null) {
          // The state is read once, so the dialog keeps the favourites list it had when it opened.
          RalteDexViewState state = ralteDexFragment.getViewModel().getCurrentState();
          ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(ralteDexFragment.getContext()), R.layout.favorite_message, null, false);
          StarredMessagesBinding starredMessagesBinding = (StarredMessagesBinding) inflate;
          Dialog dialog = new Dialog(context, 16973840);
          dialog.requestWindowFeature(1);
          dialog.setContentView(starredMessagesBinding.getRoot());
          GroupAdapter groupAdapter = new GroupAdapter();
          RecyclerView recyclerView = starredMessagesBinding.recyclerView;
          ViewUtilsKt.setAnimationsEnabled(recyclerView, false);
          starredMessagesBinding.recyclerView.setAdapter(groupAdapter);
          starredMessagesBinding.recyclerView.addItemDecoration(new BottomSpaceDecoration(ralteDexFragment.requireContext().getResources().getDimensionPixelSize(R.dimen.chat_message_space)));
          Iterable iterable = state.getFavoriteMessages();
          // collectionSizeOrDefault presizes the list to the collection's size, or to 10 if the
          // iterable is not a collection.
          ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
          Iterator it = iterable.iterator();
          while (it.hasNext()) {
            // Each item carries this dialog in its action, so acting on an item can work with the
            // dialog that lists it.
            arrayList.add(new FavoriteListItem((ChatMessage) it.next(), new FavouriteDialogAction(ralteDexFragment, dialog)));
          }
          groupAdapter.updateAsync(arrayList, true, null);
          starredMessagesBinding.setLoading(!state.getFavoriteMessages().isEmpty());
          starredMessagesBinding.appBar.setOnBackPressListener(new DismissDialogAction(dialog));
          starredMessagesBinding.appBar.setPrimaryButton(true);
          starredMessagesBinding.setViewData(ralteDexFragment.getRemoteConfig());
          starredMessagesBinding.retryButton.setOnClickListener(new ClickListener(dialog, 28));
          dialog.show();
        }
        return;
      }
      case 1: {
        RalteDexFragment ralteDexFragment = this.fragment;
        FragmentExtKt.hideKeyboardFor(ralteDexFragment);
        RalteDexViewState state = ralteDexFragment.getViewModel().getCurrentState();
        AnalyticsTracker analyticsLogger = ralteDexFragment.getAnalyticsLogger();
        BannerType bannerType = ralteDexFragment.getSelectedGuidelines();
        ChatExtensionBannerViewState bannerViewState = state.getBannerViewState();

        // Stays null when there is no banner state or it has no secondary type; the event then
        // records COMMUNITY_GUIDELINES as the response type.
        BannerType isChatExtensionBannerType = null;
        if (bannerViewState != null){
          isChatExtensionBannerType = bannerViewState.getSecondaryBannerType();
        }
        boolean isAdviser = state.isPeerExtensionActive();
        ConversationDetail conversationDetail = state.getConversation();
        Object activeSessionId = null;
        if (conversationDetail != null) {
          activeSessionId = conversationDetail.getActiveSessionId();
        }
        // String.valueOf turns a missing conversation or session id into the text "null", so the
        // session_id key is always present.
        String sessionId = String.valueOf(activeSessionId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("raltedex_primary_banner_type", bannerType);
        hashMap.put("raltedex_extension_response_type", isChatExtensionBannerType==null? BannerType.COMMUNITY_GUIDELINES: isChatExtensionBannerType);
        hashMap.put("is_adviser", Boolean.valueOf(isAdviser));
        hashMap.put("session_id", sessionId);
        analyticsLogger.getAnalyticsRepository().logEvent("raltedex__horizontal_top_bar_clicked", hashMap);

        ralteDexFragment.showGuidelinesSheet();
        return;
      }
      default: {
        RalteDexFragment ralteDexFragment = this.fragment;
        ralteDexFragment.getAnalyticsLogger().trackPrimaryCtaClicked("sticky_timer_clicked_clicked", "app.home.chats.raltedex", null);
        ralteDexFragment.showGuidelinesSheet();
        return;
      }
    }
  }
}
