/*
 * Routes clicks from many unrelated views through one View.OnClickListener: the constructor stores
 * a target object and an integer kind, and onClick switches on that kind, casts the target to the
 * type that branch expects and runs the matching action on it. Branches 0 to 2 act on the player
 * controls and their track-selection settings. The remaining branches dismiss or close dialogs and
 * fragments, invoke item callbacks, update bindings, call view models or build popup menus.
 * Instances share no state; each listener holds only its own target and kind.
 */
package app.player.controls;

import app.fragments.GeneralDialog;
import app.fragments.BlacklistDialog;
import app.fragments.TextInputDialog;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.exoplayer2.ui.c_2;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.calvavo.R;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel;
import com.calvavo.corners.flow.FlowCornerFragment;
import com.calvavo.home.HomeViewModel;
import com.calvavo.home.chatrequests.ChatRequestViewModel;
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment;
import com.calvavo.inspire.post.InspirePostDetailFragment;

import app.advisor.progress.BecomeMwarriorFragment;
import app.advisor.progress.ProfileStateObserver;
import app.advisor.progress.ChooseTagsBottomSheet;
import profile.FeedbackCardItem;
import profile.WalletItem;
import app.channel.posts.DeletePostMenuListener;
import app.channel.posts.BlockUserMenuListener;
import app.channel.posts.ReportPostMenuListener;
import app.chat3.AdvisorChatSummary;
import app.chat3.ChatRequest;
import app.chat5.ChatRequestBaseFragment;
import app.chatrequest.OnRequestEndedCheck;
import app.comic.hilt.ComicStoryItem;
import app.chat.actions.AddToFavNudgeItem;
import app.conversations.ChatRequestBottomSheetItem;
import app.conversations.FavWarriorOrStickerItem;
import app.home.BottomSheetHeaderItem;
import app.home.ChatRequestAcceptedHandler;
import java.lang.Runnable;
import app.sound.ui.SoundListAdapter;
import app.ui.base.ResendCopyDialog;
import app.view.FragmentExtKt;
import app.view.ViewUtilsKt;
import app.databinding.CommentsBaseBinding;
import app.databinding.InspireFragmentBinding;
import inspire.post.detail.CommentItem;
import inspire.post.detail.PostHeaderItem;
import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {

  /**
   * The object the chosen branch acts on; its runtime type must match the cast in the branch
   * selected by kind, or onClick throws ClassCastException.
   */
  public final Object target;
  /**
   * Selects the branch in onClick; values 0 to 28 have their own case, and any other value,
   * negative ones included, falls to the default branch.
   */
  public final int kind;

  public ClickDispatcher(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0: {
        c_2 controlView = (c_2) target;
        c_2.a(controlView, v);
        break;
      }
      case 1: {
        c_2.AudioTrackSelectionAdapter adapter =
            (c_2.AudioTrackSelectionAdapter) target;
        Player player = adapter.this$0$.player;
        // With no player attached the branch does nothing and the settings window stays open.
        if (player != null) {
          // Drop the overrides of track type 1 so that it is selected automatically again.
          TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
          com.google.common.collect.ImmutableMap oldOverrides = trackSelectionParameters.overrides;
          // The overrides are copied into a mutable HashMap because the parameters hold an
          // immutable map; edits here leave the current parameters untouched until they are
          // rebuilt below.
          HashMap newOverrides = new HashMap(oldOverrides);
          // Removal goes through the iterator so entries can be dropped while looping without a
          // ConcurrentModificationException; for example, overrides of types 1 and 2 leave only
          // the type 2 override.
          Iterator<TrackSelectionOverride> iterator = newOverrides.values().iterator();
          while (iterator.hasNext()) {
            TrackSelectionOverride override = iterator.next();
            if (override.getType() == 1) {
              iterator.remove();
            }
          }
          // Clearing every override and re-adding only the kept ones replaces the whole set, so
          // the removed type 1 entries do not survive in the builder.
          TrackSelectionParameters.Builder override = trackSelectionParameters.buildUpon().clearOverrides();
          for (TrackSelectionOverride kept : (Iterable<TrackSelectionOverride>) newOverrides.values()) override.addOverride(kept);
          // Re-enable track type 1.
          HashSet<Integer> trackRendererIndexSet = new HashSet(trackSelectionParameters.disabledTrackTypes);
          // Removing 1 has no effect when type 1 was not disabled, so the branch works whether or
          // not it was.
          trackRendererIndexSet.remove(1);
          Player currentPlayer = adapter.this$0$.player;
          // One call applies both the filtered overrides and the reduced disabled set.
          currentPlayer.setTrackSelectionParameters(override.setDisabledTrackTypes(trackRendererIndexSet).build());
          // Stores the localized auto label at index 1 of the settings adapter's e array.
          adapter.this$0$.settingsAdapter.e[1] =
              adapter.this$0$.getResources().getString(R.string.exo_track_selection_auto);
          // The settings popup closes only when a player was present.
          adapter.this$0$.settingsWindow.dismiss();
        }
        break;
      }
      case 2: {
        c_2.TextTrackSelectionAdapter adapter =
            (c_2.TextTrackSelectionAdapter) target;
        Player player = adapter.this$0$.player;
        // As in branch 1, a null player leaves everything unchanged and the window open.
        if (player != null) {
          // Add track type 3 to the disabled track types.
          TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
          Player currentPlayer = adapter.this$0$.player;
          // The builder starts from the current parameters, so overrides and other settings carry
          // over and only the disabled types are replaced.
          TrackSelectionParameters.Builder parametersBuilder = trackSelectionParameters.buildUpon();
          ImmutableSet.Builder<Integer> disabledTypesBuilder = new ImmutableSet.Builder<>();
          ImmutableSet<Integer> disabledTypes = trackSelectionParameters.disabledTrackTypes;
          Objects.requireNonNull(disabledTypes);
          disabledTypesBuilder.addAll(disabledTypes);
          Integer trackType = 3;
          Objects.requireNonNull(trackType);
          disabledTypesBuilder.add(trackType);
          // Example: disabled {1} gives {1, 3} and size 2, taking the general build; an empty set
          // gives {3} and size 1, taking the single-element path.
          int size = disabledTypesBuilder.build().size();
          ImmutableSet newDisabledTypes;
          if (size != 0) {
            if (size != 1) {
              // build drops duplicates, so if 3 was already disabled the result is not larger.
              newDisabledTypes = disabledTypesBuilder.build();
            } else {
              Object element = disabledTypesBuilder.build().iterator().next();
              Objects.requireNonNull(element);
              newDisabledTypes = ImmutableSet.of(element);
            }
          } else {
            newDisabledTypes = ImmutableSet.of();
          }
          currentPlayer.setTrackSelectionParameters(parametersBuilder.setDisabledTrackTypes(newDisabledTypes).build());
          adapter.this$0$.settingsWindow.dismiss();
        }
        break;
      }
      case 3: {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (BecomeMwarriorFragment) target;
        // Only dismisses the sheet; no view model is touched.
        sheet.dismiss();
        break;
      }
      case 4: {
        BecomeMwarriorFragment dialog = (BecomeMwarriorFragment) target;
        BecomeMwarriorViewModel viewModel = dialog.getViewModel();
        // The observer is built around the same view model that then runs it through withState.
        viewModel.withState(new ProfileStateObserver(viewModel));
        break;
      }
      case 5: {
        BecomeMwarriorOptionsFragment fragment = (BecomeMwarriorOptionsFragment) target;
        // Branches 5 and 6 both call closeFragment and differ only in the fragment type they cast
        // to.
        FragmentExtKt.closeFragment(fragment);
        break;
      }
      case 6: {
        BecomeMwarriorProgressFragment fragment = (BecomeMwarriorProgressFragment) target;
        FragmentExtKt.closeFragment(fragment);
        break;
      }
      case 7: {
        ResendCopyDialog dialog = (ResendCopyDialog) target;
        // The message text is copied, with the clicked view passed along, before the dialog is
        // dismissed.
        ViewUtilsKt.copyToClipboard(dialog.getContext(), v, dialog.getMessage().getMessage());
        dialog.dismiss();
        break;
      }
      case 8: {
        AddToFavNudgeItem item = (AddToFavNudgeItem) target;
        item.onAction.invoke();
        break;
      }
      case 9: {
        GeneralDialog dialog = (GeneralDialog) target;
        kotlin.jvm.functions.Function1<View, kotlin.Unit> onSelected = dialog.firstButtonListener;
        // The listener receives the clicked view and runs before the dialog is dismissed.
        onSelected.invoke(v);
        dialog.dismiss();
        break;
      }
      case 10: {
        BlacklistDialog dialog = (BlacklistDialog) target;
        dialog.dismiss();
        break;
      }
      case 11: {
        TextInputDialog dialog = (TextInputDialog) target;
        TextInputDialog.TextInputCallback textInputCallback = dialog.listener;
        // The callback is optional; with none set, the click only dismisses the dialog.
        if (textInputCallback != null) {
          textInputCallback.onConfirm();
        }
        dialog.dismiss();
        break;
      }
      case 12: {
        ComicStoryItem item = (ComicStoryItem) target;
        item.onUserClick.invoke();
        break;
      }
      case 13: {
        FlowCornerFragment fragment = (FlowCornerFragment) target;
        // Null and false are passed as the two arguments, so nothing from the click reaches the
        // animation.
        fragment.playCornerAnimation(null, false);
        break;
      }
      case 14: {
        SoundListAdapter.SoundViewHolder holder = (SoundListAdapter.SoundViewHolder) target;
        holder.onItemClose.invoke();
        break;
      }
      case 15: {
        ChatRequestBaseFragment fragment = (ChatRequestFindingMwarriorFragment) target;
        // The two state checks run in order, the home view model's first and then the chat request
        // view model's.
        HomeViewModel homeViewModel = fragment.getHomeViewModel();
        homeViewModel.withState(new ChatRequestAcceptedHandler(homeViewModel));
        ChatRequestViewModel chatRequestViewModel = fragment.getChatRequestViewModel();
        chatRequestViewModel.withState(new OnRequestEndedCheck(chatRequestViewModel));
        break;
      }
      case 16: {
        ChatRequestBaseFragment fragment = (ChatRequestIntroFragment) target;
        // Branches 16 to 18 run the same two steps on different fragment types: the chat request
        // view model is reset, then the home view model is told the chat request is no longer
        // open.
        fragment.getChatRequestViewModel().reset();
        fragment.getHomeViewModel().setChatRequestOpened(false);
        break;
      }
      case 17: {
        ChatRequestBaseFragment fragment = (ChatRequestIssuesFragment) target;
        fragment.getChatRequestViewModel().reset();
        fragment.getHomeViewModel().setChatRequestOpened(false);
        break;
      }
      case 18: {
        ChatRequestBaseFragment fragment = (ChatRequestLimitFragment) target;
        fragment.getChatRequestViewModel().reset();
        fragment.getHomeViewModel().setChatRequestOpened(false);
        break;
      }
      case 19: {
        ChatRequestBottomSheetItem item = (ChatRequestBottomSheetItem) target;
        ChatRequest chatRequest = item.chatRequest;
        // With no chat request the first argument is the text "null", because String.valueOf of a
        // null reference returns that string; the second argument is always TRUE.
        item.onActionClick.invoke(String.valueOf(chatRequest != null ? chatRequest.requestId : null), Boolean.TRUE);
        break;
      }
      case 20: {
        BottomSheetHeaderItem item = (BottomSheetHeaderItem) target;
        ((kotlin.jvm.functions.Function0) item.title).invoke();
        break;
      }
      case 21: {
        FavWarriorOrStickerItem item = (FavWarriorOrStickerItem) target;
        // The item's data must be an AdvisorChatSummary, whose advisor is what the callback
        // receives.
        item.onClick.invoke(((AdvisorChatSummary) item.data).advisor);
        break;
      }
      case 22: {
        FeedbackCardItem item = (FeedbackCardItem) target;
        item.onClick.invoke();
        break;
      }
      case 23: {
        WalletItem item = (WalletItem) target;
        // The callback gets the wallet's currency type, not the wallet itself.
        item.onClick.invoke(item.wallet.getCurrencyType());
        break;
      }
      case 24: {
        InspireFragmentBinding binding = (InspireFragmentBinding) target;
        // Sets the binding's empty flag to false; nothing else is refreshed here.
        binding.setEmpty(Boolean.FALSE);
        break;
      }
      case 25: {
        CommentItem item = (CommentItem) target;
        // Popup offering either delete or report, depending on the highlighted flag.
        final androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(item.getContext(), R.style.ToolbarPopupMenuStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, v);
        final android.view.Menu menu = popupMenu.getMenu();
        // Comparing with areEqual against TRUE treats null like false, so a comment with no
        // highlighted value gets the report entry.
        if (kotlin.jvm.internal.Intrinsics.areEqual(item.highlighted, Boolean.TRUE)) {
          MenuItem add = menu.add(item.getContext().getString(R.string.inspire_action_delete_comment));
          // The listeners here receive the comment item with mode 1, while branch 27 passes the
          // fragment instead.
          add.setOnMenuItemClickListener(new ReportPostMenuListener(item, 1));
        }
        else {
          MenuItem add2 = menu.add(item.getContext().getString(R.string.inspire_action_report_comment));
          add2.setOnMenuItemClickListener(new BlockUserMenuListener(item, 1));
        }
        popupMenu.show();
        break;
      }
      case 26: {
        CommentsBaseBinding binding = (CommentsBaseBinding) target;
        // Turns posting off on the comments binding.
        binding.setPostEnabled(Boolean.FALSE);
        break;
      }
      case 27: {
        InspirePostDetailFragment fragment = (InspirePostDetailFragment) target;
        // Popup offering either delete, or report and block, depending on the expanded state.
        final androidx.appcompat.view.ContextThemeWrapper wrapper = new androidx.appcompat.view.ContextThemeWrapper(fragment.getContext(), R.style.ToolbarPopupMenuStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, v);
        final android.view.Menu menu = popupMenu.getMenu();
        // As in branch 25, a null expandedState counts as false and yields the report and block
        // entries.
        if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.expandedState, Boolean.TRUE)) {
          Context c3 = fragment.getContext();
          // The context is fetched again for each entry; when getContext returns null, the entry
          // is added with a null title instead of throwing.
          final String title = c3 != null ? c3.getString(R.string.inspire_action_delete_post) : null;
          MenuItem add = menu.add(title);
          add.setOnMenuItemClickListener(new DeletePostMenuListener(fragment, 1));
        }
        else {
          Context c = fragment.getContext();
          final String info = c != null ? c.getString(R.string.inspire_action_report_post) : null;
          MenuItem add2 = menu.add(info);
          add2.setOnMenuItemClickListener(new ReportPostMenuListener(fragment, 2));
          Context c2 = fragment.getContext();
          final String title2 = c2 != null ? c2.getString(R.string.common_action_block_user) : null;
          MenuItem add3 = menu.add(title2);
          add3.setOnMenuItemClickListener(new BlockUserMenuListener(fragment, 2));
        }
        popupMenu.show();
        break;
      }
      case 28: {
        PostHeaderItem item = (PostHeaderItem) target;
        // Forwards to the comment click callback of the item's listener.
        item.getListener().getOnCommentClick().invoke();
        break;
      }
      default: {
        // The fallback requires target to be a Runnable and runs it directly within this click.
        Runnable showTarget = (Runnable) target;
        showTarget.run();
      }
    }
  }
}
