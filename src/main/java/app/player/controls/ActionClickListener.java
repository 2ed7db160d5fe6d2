/*
 * Routes many unrelated click actions through one View.OnClickListener. The constructor stores an
 * owner object and an integer kind. onClick switches on kind, casts the owner to the type that
 * branch expects and forwards to that owner's callbacks, view models, dialogs or navigation. Kinds
 * 0 to 28 have their own branches, and any other value runs the default branch. Neither field
 * changes after construction, so a given instance always performs the same action, and a kind
 * paired with an owner of the wrong type throws ClassCastException on click.
 */
package app.player.controls;

import android.media.MediaPlayer;
import android.view.View;

import app.raltedex.FavoriteListItem;
import app.raltedex.RalteDexGuidelinesDialog;
import app.raltedex.WebViewBottomSheet;

import app.chat.actions.PaymentNudgeRalteDexItem;
import app.chat5.ChatRequestBaseFragment;
import app.comic.hilt.ComicStoryItem;
import app.corners.injection.CornerItemBinder;
import app.fragment.NotificationListItem;
import app.fragments.BlacklistDialog;
import app.fragments.InjectableFragment;
import app.home.BottomSheetHeaderItem;
import app.navigation.Screen;
import app.navigation.destinations.BecomeAMwarriorOptionsDestination;
import app.navigation.destinations.InspirePostDestination;
import app.sound.ui.SoundListAdapter;
import app.ui.base.ResendCopyDialog;
import app.ui.base.MessageActionListener;
import app.ui.base.SheetFragment;
import app.view.FragmentExtKt;
import app.profile.model.UserAvatar;
import app.ui.binding2.FlowCornerBinding;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;
import com.calvavo.corners.flow.FlowCornerFragment;
import com.calvavo.home.HomeViewModel;
import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment;
import com.calvavo.inspire.InspireFragment;
import com.calvavo.inspire.InspireViewModel;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.profile.mantra.MantraFragment;
import com.calvavo.profile.mantra.MantraViewModel;
import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment;
import com.calvavo.profile.personalinfo.PersonalInfoEducationFragment;
import com.calvavo.profile.personalinfo.PersonalInfoIntroFragment;

import inspire.post.detail.InspirePostInfoBottomSheet;
import inspire.post.detail.PostHeaderItem;

import mantra.MantraItem;
import mantra.SubmitMantraAction;

import profile.UserAvatarItem;

import retry.RetryItem;

import resources.ColorResolver;

import ui.ChatUtils;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects which branch of onClick runs; it is fixed at construction, so one listener instance
     * never switches between actions.
     */
    public final int kind;
    /**
     * Owner of the action; its runtime class must match whatever the branch for kind casts it to.
     */
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // autoStart starts as false on every click, so case 10 derives the new flag from which of
        // its branches ran.
        int kind = this.kind;
        boolean autoStart = false;
        switch (kind) {
            case 0:
                // Only results 0 and 1 of the holder's f lead to a call on the control view; every
                // other result, negative values included, goes to the dismiss branch.
                com.google.android.exoplayer2.ui.c_2.g_2 holder = (com.google.android.exoplayer2.ui.c_2.g_2) this.target;
                com.google.android.exoplayer2.ui.c_2 controlView = holder.this$0;
                int position = holder.f();
                if (position == 0) {
                    controlView.f(controlView.r0);
                } else if (position != 1) {
                    controlView.s0.dismiss();
                } else {
                    controlView.f(controlView.w0);
                }
                return;
            case 1:
                // Delegates to a static handler on PlayerControls, which also receives the clicked
                // view.
                PlayerControls.handleClick((PlayerControls) this.target, view);
                return;
            case 2:
                BecomeMwarriorProgressFragment becomeMwarriorProgressFragment = (BecomeMwarriorProgressFragment) this.target;
                // checkNotNullParameter throws if the owner is null, so a listener built with a
                // null owner fails at click time before the navigation call; most branches below
                // open with the same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(becomeMwarriorProgressFragment, "this$0");
                // Navigates using both a destination object and an explicit nav-graph id, with
                // null as the final argument.
                FragmentExtKt.navigateWithId(becomeMwarriorProgressFragment, BecomeAMwarriorOptionsDestination.INSTANCE, R.id.becomeMwarriorOptionsFragment, null);
                return;
            case 3:
                ResendCopyDialog resendCopyDialog = (ResendCopyDialog) this.target;
                int resendFlags = ResendCopyDialog.INITIAL_STYLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resendCopyDialog, "this$0");
                // The listener is optional; with none set the message is not forwarded, but the
                // dialog is still dismissed.
                MessageActionListener resendListener = resendCopyDialog.getListener();
                if (resendListener != null) {
                    resendListener.onPrimaryAction(resendCopyDialog.getMessage());
                }
                resendCopyDialog.dismiss();
                return;
            case 4:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheetFragment = (SheetFragment) this.target;
                int sheetFlags = SheetFragment.DEFAULT_STYLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheetFragment, "this$0");
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // instance state, where a plain dismiss would throw.
                sheetFragment.dismissAllowingStateLoss();
                return;
            case 5:
                PaymentNudgeRalteDexItem paymentNudgeRalteDexItem = (PaymentNudgeRalteDexItem) this.target;
                int nudgeType = PaymentNudgeRalteDexItem.TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentNudgeRalteDexItem, "this$0");
                // Only runs the item's action callback; the item itself is not changed here.
                paymentNudgeRalteDexItem.onAction.invoke();
                return;
            case 6:
                BlacklistDialog blacklistDialog = (BlacklistDialog) this.target;
                int blacklistFlags = BlacklistDialog.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blacklistDialog, "this$0");
                // The first-button callback receives the clicked view and runs before the dialog
                // is dismissed, so it executes while the dialog is still showing.
                kotlin.jvm.functions.Function1<View, kotlin.Unit> clickHandler = blacklistDialog.firstButtonListener;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
                clickHandler.invoke(view);
                blacklistDialog.dismiss();
                return;
            case 7:
                androidx.fragment.app.DialogFragment dialogFragment = (InjectableFragment) this.target;
                int injectableFlags = InjectableFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Closes the dialog fragment; no callback runs first.
                dialogFragment.dismiss();
                return;
            case 8:
                CornerItemBinder cornerItemBinder = (CornerItemBinder) this.target;
                int cornerViewType = CornerItemBinder.VIEW_TYPE_DEFAULT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cornerItemBinder, "this$0");
                // Runs the binder's badge handler; any change to the item happens inside that
                // callback.
                cornerItemBinder.badgeHandler.invoke();
                return;
            case 9:
                ComicStoryItem comicStoryItem = (ComicStoryItem) this.target;
                int comicIndex = ComicStoryItem.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comicStoryItem, "this$0");
                // Only the item's dismiss callback runs; nothing else is touched.
                comicStoryItem.onDismiss.invoke();
                return;
            case 10:
                FlowCornerFragment flowCornerFragment = (FlowCornerFragment) this.target;
                int screenNo = FlowCornerFragment.defaultScreenNo;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowCornerFragment, "this$0");
                // Nothing happens unless a media player exists and is playing, so clicks while
                // paused or before the player is created leave the volume, icon and flag
                // unchanged.
                MediaPlayer mediaPlayer = flowCornerFragment.mediaPlayer;
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // autoStart acts as the current audible state. Example: playing with autoStart
                    // false sets volume 1.0 on both channels, shows ic_volume_high and leaves
                    // autoStart true. The next click sets volume 0.0, shows ic_mute and leaves
                    // autoStart false.
                    if (flowCornerFragment.autoStart) {
                        MediaPlayer mediaPlayer2 = flowCornerFragment.mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.setVolume(0.0f, 0.0f);
                        }
                        FlowCornerBinding flowCornerBinding = flowCornerFragment.binding;
                        if (flowCornerBinding != null) {
                            flowCornerBinding.badgeIcon.setImageResource(R.drawable.ic_mute);
                        } else {
                            // An unset binding throws an uninitialized-property exception; by then
                            // the volume change above has already been applied and the flag keeps
                            // its old value.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        MediaPlayer mediaPlayer3 = flowCornerFragment.mediaPlayer;
                        if (mediaPlayer3 != null) {
                            mediaPlayer3.setVolume(1.0f, 1.0f);
                        }
                        FlowCornerBinding flowCornerBinding2 = flowCornerFragment.binding;
                        if (flowCornerBinding2 != null) {
                            flowCornerBinding2.badgeIcon.setImageResource(R.drawable.ic_volume_high);
                            autoStart = true;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Written once after either branch; only the unmute branch sets the local to
                    // true, so the mute branch always stores false.
                    flowCornerFragment.autoStart = autoStart;
                    return;
                }
                return;
            case 11:
                SoundListAdapter.SoundViewHolder soundViewHolder = (SoundListAdapter.SoundViewHolder) this.target;
                int soundViewType = SoundListAdapter.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundViewHolder, "this$0");
                // Forwards to the view holder's item click callback; the holder adds no logic of
                // its own.
                soundViewHolder.onItemClickListener.invoke();
                return;
            case 12:
                ChatRequestBaseFragment chatRequestBaseFragment = (ChatRequestErrorFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRequestBaseFragment, "this$0");
                // Resets the chat-request view model before marking the chat request as not opened
                // on the home view model.
                chatRequestBaseFragment.getChatRequestViewModel().reset();
                chatRequestBaseFragment.getHomeViewModel().setChatRequestOpened(false);
                return;
            case 13:
                ChatRequestBaseFragment chatRequestBaseFragment2 = (ChatRequestLimitFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRequestBaseFragment2, "this$0");
                // Order here is: toggle the chat request, update the status for the Inspire home
                // screen with false, and reset the chat-request view model last.
                chatRequestBaseFragment2.getHomeViewModel().toggleChatRequest();
                chatRequestBaseFragment2.getHomeViewModel().updateStatus(Screen.InspireHome.INSTANCE, false);
                chatRequestBaseFragment2.getChatRequestViewModel().reset();
                return;
            case 14:
                BottomSheetHeaderItem bottomSheetHeaderItem = (BottomSheetHeaderItem) this.target;
                int headerViewType = BottomSheetHeaderItem.VIEW_TYPE;
                // The logoUrl field is cast to a no-argument Kotlin function and invoked; any
                // other runtime type makes the cast throw ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetHeaderItem, "this$0");
                ((kotlin.jvm.functions.Function0) bottomSheetHeaderItem.logoUrl).invoke();
                return;
            case 15:
                NotificationListItem notificationListItem = (NotificationListItem) this.target;
                int notificationViewType = NotificationListItem.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationListItem, "this$0");
                // A notification without a chat request id is ignored; otherwise the snooze
                // callback receives that id and false.
                String str = notificationListItem.notification.getChatRequestId();
                if (str != null) {
                    notificationListItem.onSnooze.invoke(str, false);
                }
                return;
            case 16:
                UserAvatarItem userAvatarItem = (UserAvatarItem) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userAvatarItem, "this$0");
                kotlin.jvm.functions.Function2<View, UserAvatar, kotlin.Unit> avatarClickHandler = userAvatarItem.onClick;
                // Asserts the clicked view is non-null before it is passed to the avatar callback
                // together with the item's avatar.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                avatarClickHandler.invoke(view, userAvatarItem.userAvatar);
                return;
            case 17:
                InspireFragment inspireFragment = (InspireFragment) this.target;
                int inspireInitial = InspireFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inspireFragment, "this$0");
                // The create-click analytics event is logged with no parameters bundle before
                // navigating to the post destination.
                inspireFragment.getInspireAnalyticsLogger().analytics.logEvent("inspire__create_clicked", null);
                FragmentExtKt.navigateWithAction(inspireFragment, InspirePostDestination.INSTANCE, null);
                return;
            case 18:
                InspirePostDetailFragment inspirePostDetailFragment = (InspirePostDetailFragment) this.target;
                int postDetailFlags = InspirePostDetailFragment.DEFAULT_FLAGS7;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inspirePostDetailFragment, "this$0");
                // Asks the Inspire view model to reload posts with null and false, then pops this
                // detail screen off the navigation back stack.
                inspirePostDetailFragment.getInspireViewModel().loadPosts(null, false);
                androidx.navigation.fragment.NavHostFragment.findNavController(inspirePostDetailFragment).popBackStack();
                return;
            case 19:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment postInfoSheet = (InspirePostInfoBottomSheet) this.target;
                int postInfoStyle = InspirePostInfoBottomSheet.DEFAULT_STYLE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postInfoSheet, "this$0");
                postInfoSheet.dismissAllowingStateLoss();
                return;
            case 20:
                PostHeaderItem postHeaderItem = (PostHeaderItem) this.target;
                int postHeaderValue = PostHeaderItem.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postHeaderItem, "this$0");
                // Duration -1 is Snackbar.LENGTH_SHORT; the text comes from the clicked view's
                // resources and the background color from the item's context.
                Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.coming_soon), -1);
                ChatUtils.setSnackbarColor(snackbar, ColorResolver.getColor(postHeaderItem.context, R.color.colorPrimary));
                snackbar.show();
                return;
            case 21:
                FavoriteListItem favoriteListItem = (FavoriteListItem) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteListItem, "this$0");
                // Passes the message id with false to the favorite-changed callback.
                favoriteListItem.onFavoriteChanged.invoke(favoriteListItem.chatMessage.getMessageId(), false);
                return;
            case 22:
                RalteDexGuidelinesDialog ralteDexGuidelinesDialog = (RalteDexGuidelinesDialog) this.target;
                int guidelinesStyle = RalteDexGuidelinesDialog.DEFAULT_STYLE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralteDexGuidelinesDialog, "this$0");
                // The continue listener receives a fixed event name before the dialog is
                // dismissed.
                ralteDexGuidelinesDialog.onContinueListener.invoke("raltedex_guidelines__understand_clicked");
                ralteDexGuidelinesDialog.dismissAllowingStateLoss();
                return;
            case 23:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment webViewSheet = (WebViewBottomSheet) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewSheet, "this$0");
                webViewSheet.dismissAllowingStateLoss();
                return;
            case 24:
                RetryItem retryItem = (RetryItem) this.target;
                int retryFlags = RetryItem.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retryItem, "this$0");
                retryItem.onRetry.invoke();
                return;
            case 25:
                MantraItem mantraItem = (MantraItem) this.target;
                int mantraPosition = MantraItem.defaultPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mantraItem, "this$0");
                // Passes the item's own mantra to its click callback.
                mantraItem.onClick.invoke(mantraItem.mantra);
                return;
            case 26:
                MantraFragment mantraFragment = (MantraFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mantraFragment, "this$0");
                MantraViewModel viewModel = mantraFragment.getViewModel();
                // requireNonNull throws NullPointerException if the fragment returns no view
                // model, so nothing is dispatched; otherwise a submit action built from the view
                // model and true is dispatched.
                Objects.requireNonNull(viewModel);
                viewModel.dispatch(new SubmitMantraAction(viewModel, true));
                return;
            case 27:
                PersonalInfoAgeFragment personalInfoAgeFragment = (PersonalInfoAgeFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoAgeFragment, "this$0");
                // Both personal-info branches sync the view model with false and the fragment's
                // own screen.
                personalInfoAgeFragment.getViewModel().syncToScreen(false, personalInfoAgeFragment.getScreen());
                return;
            case 28:
                PersonalInfoEducationFragment personalInfoEducationFragment = (PersonalInfoEducationFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoEducationFragment, "this$0");
                personalInfoEducationFragment.getViewModel().syncToScreen(false, personalInfoEducationFragment.getScreen());
                return;
            default:
                // Any kind not matched above, including negative values and values above 28, is
                // handled as the intro fragment's close action.
                PersonalInfoIntroFragment personalInfoIntroFragment = (PersonalInfoIntroFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(personalInfoIntroFragment, "this$0");
                // popBackStack with inclusive false pops destinations until settingsFragment is on
                // top, keeping settings itself on the stack.
                androidx.navigation.fragment.NavHostFragment.findNavController(personalInfoIntroFragment).popBackStack(R.id.settingsFragment, false);
                return;
        }
    }
}
