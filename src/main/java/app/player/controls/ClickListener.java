/*
 * Maps a single click handler onto about thirty screen actions: each instance pairs an integer
 * selector with the object the action works on, and onClick switches on the selector, casts the
 * target to the type that branch expects and runs that action. Most branches dismiss a dialog or
 * bottom sheet, invoke a callback stored on a list item or dialog, navigate, or pass a request to
 * a view model. Instances hold no mutable state, so one can serve every click on a view. The
 * selector and target type must agree; a mismatched pair throws ClassCastException when the click
 * arrives.
 */
package app.player.controls;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorCongratulationsFragment;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorViewModel;
import com.calvavo.corners.flow.FlowCornerFragment;
import com.calvavo.home.HomeFragment;
import com.calvavo.home.HomeViewModel;
import com.calvavo.home.chatrequests.steps.ChatRequestErrorFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestFindingMwarriorFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment;
import com.calvavo.home.dashboard.DashboardFragment;
import com.calvavo.home.profile.ProfileFragment;

import app.advisor.progress.BecomeMwarriorFragment;
import app.advisor.progress.ProfileStateObserver;

import app.chat3.ChatRequest;
import app.chatrequest.ChatRequestViewState;
import app.comic.hilt.ComicStoryItem;
import app.conversations.ChatRequestBottomSheetItem;
import app.fragment.NotificationListItem;
import app.fragments.GeneralDialog;
import app.fragments.BlacklistDialog;
import app.fragments.SuccessDialog;
import app.home.BottomSheetHeaderItem;
import app.home.CancelRequestHandler;
import app.home.NewFeatureBottomSheet;
import app.home.profile.UserAvatarBottomSheet;
import app.navigation.Screen;
import app.navigation.destinations.NotificationsDestination;
import app.navigation.destinations.SettingsDestination;
import app.raltedex.FavoriteListItem;
import app.sound.ui.SoundListAdapter;
import app.ui.base.MessageActionListener;
import app.ui.base.ResendCopyDialog;
import app.view.FragmentExtKt;

import resources.ColorResolver;

import kotlin.Unit;

import dialogs.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import inspire.post.detail.PostHeaderItem;

import java.util.Objects;

import ui.ChatUtils;

import widgets.CallbackItem;

/**
 * Click listener shared by several screens; {@code id} selects the handler and {@code target} is
 * the object it acts on.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 have their own cases and any other value, negatives
     * included, falls through to the ConfirmDialog branch.
     */
    public final int id;
    /**
     * Stored as Object and cast inside each branch, so its runtime type must match what the branch
     * for id expects.
     */
    public final Object target;

    /**
     * The target comes first and the selector second, so callers pass arguments in that order.
     */
    public ClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local so the switch and the branches below share one value.
        int i = this.id;
        // Only branch 20 assigns this; every other branch leaves it null and never reads it.
        String str = null;
        switch (i) {
            case 0:
                // Casts the target to that type and forwards it with the clicked view to its
                // static method; nothing else happens here.
                com.google.android.exoplayer2.ui.c_2.a((com.google.android.exoplayer2.ui.c_2) this.target, view);
                return;
            case 1:
                DataPayloadAdapter.handleClick((DataPayloadAdapter) this.target, view);
                return;
            case 2:
                BecomeMwarriorFragment becomeMwarriorFragment = (BecomeMwarriorFragment) this.target;
                BecomeMwarriorViewModel viewModel = becomeMwarriorFragment.getViewModel();
                // Throws NullPointerException when the fragment has no view model, instead of
                // failing later inside withState.
                Objects.requireNonNull(viewModel);
                // The view model hands its current state to an observer built around the same view
                // model, so the observer can act on that state.
                viewModel.withState(new ProfileStateObserver(viewModel));
                return;
            case 3:
                BecomeMwarriorFragment becomeMwarriorBottomSheet = (BecomeMwarriorFragment) this.target;
                // The same target type as branch 2; this branch only closes it.
                becomeMwarriorBottomSheet.dismiss();
                return;
            case 4:
                BecomeMwarriorCongratulationsFragment becomeMwarriorCongratulationsFragment = (BecomeMwarriorCongratulationsFragment) this.target;
                // The second argument is inclusive, so the become_mwarrior_nav_graph entry itself
                // is popped along with everything above it, leaving the whole flow.
                androidx.navigation.fragment.NavHostFragment.findNavController(becomeMwarriorCongratulationsFragment).popBackStack(R.id.become_mwarrior_nav_graph, true);
                return;
            case 5:
                ResendCopyDialog resendCopyDialog = (ResendCopyDialog) this.target;
                MessageActionListener copyListener = resendCopyDialog.getListener();
                // The listener may be absent; the dialog is dismissed either way.
                if (copyListener != null) {
                    copyListener.onSecondaryAction(resendCopyDialog.getMessage());
                }
                resendCopyDialog.dismiss();
                return;
            case 6:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return;
            case 7:
                GeneralDialog actionDialog = (GeneralDialog) this.target;
                Function1<View, Unit> function1 = actionDialog.secondButtonListener;
                // The callback runs before dismiss, so it sees the dialog still showing.
                function1.invoke(view);
                actionDialog.dismiss();
                return;
            case 8:
                BlacklistDialog blacklistDialog = (BlacklistDialog) this.target;
                // Unlike the general dialog, this one dismisses first and then runs the optional
                // callback.
                blacklistDialog.dismiss();
                Function1<View, Unit> function12 = blacklistDialog.secondButtonListener;
                if (function12 != null) {
                    function12.invoke(view);
                    return;
                }
                return;
            case 9:
                SuccessDialog successDialog = (SuccessDialog) this.target;
                // Dismisses before running the close callback, which receives the clicked view.
                successDialog.dismiss();
                Function1<View, Unit> function13 = successDialog.onCloseClick;
                function13.invoke(view);
                return;
            case 10:
                CallbackItem callbackItem = (CallbackItem) this.target;
                callbackItem.onClick.invoke();
                return;
            case 11:
                ComicStoryItem comicStoryItem = (ComicStoryItem) this.target;
                comicStoryItem.onImageClick.invoke();
                return;
            case 12:
                FlowCornerFragment flowCornerFragment = (FlowCornerFragment) this.target;
                // Only asks the fragment to show its exit dialog; leaving the screen is up to that
                // dialog.
                flowCornerFragment.showExitDialog();
                return;
            case 13:
                SoundListAdapter soundListAdapter = (SoundListAdapter) this.target;
                soundListAdapter.onItemClose.invoke();
                return;
            case 14:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Logs the named event before toggling, so it is recorded even if the toggle
                // fails.
                homeFragment.getAnalyticsLogger().trackNamedEvent("raltedex__launched");
                homeFragment.getViewModel().toggleChatRequest();
                return;
            case 15:
                NewFeatureBottomSheet newFeatureBottomSheet = (NewFeatureBottomSheet) this.target;
                // Dismisses first, then notifies the owner through the close callback.
                newFeatureBottomSheet.dismiss();
                newFeatureBottomSheet.onCloseCallback.invoke();
                return;
            case 16:
                ChatRequestErrorFragment chatRequestErrorFragment = (ChatRequestErrorFragment) this.target;
                // Read before toggleChatRequest and reset run, so the specialty used below is
                // taken from the state object obtained at that point.
                ChatRequestViewState viewState = chatRequestErrorFragment.getChatRequestViewModel().getCurrentState();
                chatRequestErrorFragment.getHomeViewModel().toggleChatRequest();
                chatRequestErrorFragment.getChatRequestViewModel().reset();
                HomeViewModel homeViewModel = chatRequestErrorFragment.getHomeViewModel();
                Screen screen = viewState.advisorSpecialty;
                // With no specialty recorded the status update goes to the inspire home screen,
                // e.g. a request that failed before one was chosen.
                if (screen == null) {
                    screen = Screen.InspireHome.INSTANCE;
                }
                homeViewModel.updateStatus(screen, Boolean.TRUE);
                return;
            case 17:
                ChatRequestFeelingsFragment chatRequestFeelingsFragment = (ChatRequestFeelingsFragment) this.target;
                chatRequestFeelingsFragment.getChatRequestViewModel().reset();
                // Clears the request first, then marks the chat request as closed on the home view
                // model.
                chatRequestFeelingsFragment.getHomeViewModel().setChatRequestOpened(false);
                return;
            case 18:
                ChatRequestFindingMwarriorFragment chatRequestFindingMwarriorFragment = (ChatRequestFindingMwarriorFragment) this.target;
                HomeViewModel homeViewModel2 = chatRequestFindingMwarriorFragment.getHomeViewModel();
                Objects.requireNonNull(homeViewModel2);
                // As in branch 2, the current home state is passed to a handler built around the
                // same view model, which then cancels the pending request.
                homeViewModel2.withState(new CancelRequestHandler(homeViewModel2));
                return;
            case 19:
                ChatRequestIntroFragment chatRequestIntroFragment = (ChatRequestIntroFragment) this.target;
                // Always moves to the onboarding contact screen with the flag set to true,
                // whatever the current state is.
                chatRequestIntroFragment.getHomeViewModel().updateStatus(Screen.OnboardingContact.INSTANCE, Boolean.TRUE);
                return;
            case 20:
                ChatRequestBottomSheetItem chatRequestBottomSheetItem = (ChatRequestBottomSheetItem) this.target;
                Function2<String, Boolean, Unit> function2 = chatRequestBottomSheetItem.onActionClick;
                ChatRequest chatRequest = chatRequestBottomSheetItem.chatRequest;
                if (chatRequest != null) {
                    str = chatRequest.requestId;
                }
                // With no chat request, str stays null and String.valueOf returns the text "null",
                // so the callback always gets a non-null string; FALSE is passed as the second
                // argument.
                function2.invoke(String.valueOf(str), Boolean.FALSE);
                return;
            case 21:
                BottomSheetHeaderItem bottomSheetHeaderItem = (BottomSheetHeaderItem) this.target;
                ((Function0) bottomSheetHeaderItem.subtitle).invoke();
                return;
            case 22:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                // Navigates to the notifications destination with no extra arguments.
                FragmentExtKt.navigateWithAction(dashboardFragment, NotificationsDestination.INSTANCE, null);
                return;
            case 23:
                NotificationListItem notificationListItem = (NotificationListItem) this.target;
                String str2 = notificationListItem.notification.getChatRequestId();
                // Snooze runs only when the notification has a chat request id, passing that id
                // and TRUE; otherwise the click does nothing.
                if (str2 != null) {
                    notificationListItem.onSnooze.invoke(str2, Boolean.TRUE);
                    return;
                }
                return;
            case 24:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                FragmentExtKt.navigateWithAction(profileFragment, SettingsDestination.INSTANCE, null);
                return;
            case 25:
                UserAvatarBottomSheet profileBottomSheet = (UserAvatarBottomSheet) this.target;
                profileBottomSheet.dismiss();
                return;
            case 26:
                PostHeaderItem postHeaderItem = (PostHeaderItem) this.target;
                // A duration of -1 is Snackbar.LENGTH_SHORT; the text comes from the clicked
                // view's resources.
                Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.coming_soon), -1);
                // The item supplies only the context used to resolve the primary colour; no other
                // item data is used.
                ChatUtils.setSnackbarColor(snackbar, ColorResolver.getColor(postHeaderItem.context, R.color.colorPrimary));
                snackbar.show();
                return;
            case 27:
                FavoriteListItem favoriteListItem = (FavoriteListItem) this.target;
                // Passes the clicked view on so the item can handle the click itself.
                favoriteListItem.onItemClicked(view);
                return;
            case 28:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            default:
                // Every selector outside 0 to 28 lands here, so a new case must be added above or
                // it will be treated as a ConfirmDialog.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                ConfirmDialog.DismissListener dismissListener = confirmDialog.dismissListener;
                if (dismissListener != null) {
                    // The optional listener is told before the dialog closes.
                    dismissListener.onDismiss();
                }
                confirmDialog.dismiss();
                return;
        }
    }
}
