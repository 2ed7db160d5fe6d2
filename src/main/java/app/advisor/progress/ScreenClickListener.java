/*
 * Dispatches a view click to one of twenty numbered handlers or a default, chosen by kind. The
 * constructor fixes kind along with two untyped objects that the handler casts back to concrete
 * types. Most handlers log an analytics event. They then navigate, show a bottom sheet, dialog or
 * snackbar, or pass an action to the screen's view model through setState or withState. A few
 * instead forward the click to a callback held by a list item. The fields are final, so each click
 * reads only the target, the argument and the clicked view.
 */
package app.advisor.progress;

import app.binding.ActionBindingBase;
import app.binding.ProfileFormBinding;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import app.raltedex.SubscriptionSelectedAction;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel;
import com.calvavo.corners.CornersFragment;
import com.calvavo.home.chatrequests.ChatRequestViewModel;
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment;
import com.calvavo.home.profile.ProfileFragment;
import com.calvavo.inspire.InspireFragment;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.jumpingmindsdata.home.DashboardWidget;
import com.calvavo.jumpingmindsdata.home.DashboardWidgetData;
import com.calvavo.jumpingmindsdata.inspire.TopStrip;
import com.calvavo.jumpingmindsdata.user.NotificationTimeSlot;
import com.calvavo.onboarding.OnboardingContactFragment;
import com.calvavo.onboarding.OnboardingViewModel;
import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;
import com.calvavo.raltedex.RalteDexViewModel;
import com.calvavo.profile.WalletRedeemFragment;
import com.calvavo.profile.WalletViewModel;
import com.calvavo.settings.feedback.FeedbackFragment;
import com.calvavo.settings.feedback.FeedbackViewModel;
import com.calvavo.snuggle.CyteviaFragment;

import app.channel.posts.InspirePostItem;

import inspire.post.detail.PostHeaderItem;
import inspire.post.detail.InspirePostInfoBottomSheet;

import app.navigation.AppEventsHandlerChannels;
import app.navigation.ResetEvent;

import java.util.HashMap;
import java.util.Objects;

import app.navigation.destinations.BecomeAMwarriorProgressDestination;
import app.analytics.AnalyticsTracker;
import app.ui.binding.OptionListBinding;
import app.ui.binding.ProgressSliderBinding;
import app.view.FragmentExtKt;
import app.view.FragmentSnackbarKt;
import app.fragments.InjectableFragment;
import app.feedbackdialog.ShareQuoteAction;
import app.databinding3.QuoteCardBaseBinding;
import app.ui.binding2.CornersBinding;
import app.chat5.ChatRequestBaseFragment;
import app.profile.model.UserTag;
import app.profile.model.User;
import app.chatrequest.IssueSelectedReducer;
import app.home.profile.OrgIdBottomSheetFragment;
import app.home.profile.ExpertBookingDialog;
import app.home.profile.HomeProfileAnalytics;
import app.databinding.InspireFragmentBinding;
import app.databinding.CommentsBaseBinding;
import app.databinding2.SignupFormBinding;
import app.onboarding.ContactAgeConfirmHandler;
import payment.SubscriptionItem;
import app.binding3.InspireScreenBaseBinding;
import app.binding4.FeedbackBinding;
import app.binding4.CardItemBinding;
import app.ui.items.NotificationTimeSlotItem;
import cytevia.CyteviaResponse;
import feedback2.FeedbackSubmitAction;
import wallet.AmountSelectionHandler;
import dashboard.WidgetViewHolder;
import dashboard.DualActionViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs.
 */
public final class ScreenClickListener implements View.OnClickListener {
    /**
     * Values 0 to 19 each have their own case; every other value reaches the default.
     */
    public final int kind;
    /**
     * The type of target and argument depends on kind and is cast without checks, so a mismatched
     * pair throws ClassCastException on click; in kind 18 the roles swap, with the binding as
     * target and the fragment as argument.
     */
    public final Object target;
    public final Object argument;

    public ScreenClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Always null; it is the deep link passed on when a dashboard widget has no data.
        String noDeepLink = null;
        // Stays -1 when the pending status is 0, which matches none of the branches in kind 1.
        int statusIndex = -1;
        // Any kind without its own case, not just 20, goes to default and is cast as
        // CyteviaFragment.
        switch (kind) {
            case 0:
                {
                    BecomeMwarriorOptionsFragment fragment = (BecomeMwarriorOptionsFragment) target;
                    OptionListBinding binding = (OptionListBinding) argument;
                    // Logs the CTA with the button's current label as a move from the options
                    // screen to the progress screen, then navigates to the progress destination.
                    AnalyticsTracker tracker = fragment.adviserAnalyticsLogger;
                    tracker.trackCtaClick(true, binding.actionButton.getText().toString(),
                            "app.home.profile.BecomeMWarriorOptions", "app.home.profile.BecomeMWarriorProgress",
                            Boolean.FALSE);
                    FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorProgressDestination.INSTANCE, null);
                    return;
                }
            case 1:
                {
                    BecomeMwarriorProgressFragment fragment = (BecomeMwarriorProgressFragment) target;
                    ProgressSliderBinding binding = (ProgressSliderBinding) argument;
                    fragment.adviserAnalyticsLogger.trackCtaClick(true, binding.actionButton.getText().toString(),
                            "app.home.profile.BecomeMWarriorOptions", null, false);
                    // Status 0 counts as unset and is not mapped.
                    int status = fragment.getViewModel().getCurrentState().getStatusPending();
                    if (status != 0) {
                        statusIndex = status;
                    }
                    // Status 1 opens the complete-profile sheet, 2 the tag chooser, 3 resets and
                    // leaves the flow, and 4 navigates to the progress destination. Values of -1
                    // or above 4 do nothing after the log. Example: status 0 leaves statusIndex at
                    // -1, so only the analytics call runs.
                    if (statusIndex != 1) {
                        if (statusIndex != 2) {
                            if (statusIndex != 3) {
                                if (statusIndex == 4) {
                                    FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorProgressDestination.INSTANCE, null);
                                }
                            } else {
                                AppEventsHandlerChannels appEventsHandler = fragment.stateHolder;
                                // The reset event is emitted before the back stack is popped;
                                // popBackStack with inclusive true also removes the
                                // become_mwarrior_nav_graph entry itself, not only what sits above
                                // it.
                                appEventsHandler.getEventsBuffer().tryEmit(new ResetEvent());
                                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.become_mwarrior_nav_graph, true);
                            }
                        } else {
                            new ChooseTagsBottomSheet().show(fragment.getChildFragmentManager(), "ChooseTagBottomSheet");
                        }
                    } else {
                        new BecomeMwarriorFragment().show(fragment.getChildFragmentManager(), "CompleteProfileBottomSheet");
                    }
                    return;
                }
            case 2:
                {
                    InjectableFragment dialog = (InjectableFragment) target;
                    QuoteCardBaseBinding binding = (QuoteCardBaseBinding) argument;
                    // Logs the share event first, then passes ShareQuoteAction, built from the
                    // view model, the quote card view and the context, to withState.
                    dialog.commonAnalyticsLogger.getAnalytics().logEvent("feedback_share_event", null);
                    PositiveFeedbackDialogViewModel model = dialog.getViewModel();
                    Context context = dialog.requireContext();
                    CardView cardView = binding.quoteCardLayout.cardView;
                    model.withState(new ShareQuoteAction(model, cardView, context));
                    return;
                }
            case 3:
                {
                    CornersFragment fragment = (CornersFragment) target;
                    CornersBinding binding = (CornersBinding) argument;
                    fragment.getCornerAnalyticsLogger().eventLogger.logEvent("app.home.corners.new1", null);
                    // Duration -1 is Snackbar.LENGTH_SHORT; the primary colour is applied before
                    // show().
                    Snackbar snackbar = Snackbar.make(binding.cornersContainer, R.string.coming_soon, -1);
                    ui.ChatUtils.setSnackbarColor(snackbar,
                            androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
                    snackbar.show();
                    return;
                }
            case 4:
                {
                    // The target must be a ChatRequestIssuesFragment even though only
                    // ChatRequestBaseFragment methods are used; the selected tag goes to the view
                    // model inside an IssueSelectedReducer.
                    ChatRequestBaseFragment fragment = (ChatRequestIssuesFragment) target;
                    UserTag issue = (UserTag) argument;
                    ChatRequestViewModel model = fragment.getChatRequestViewModel();
                    model.setState(new IssueSelectedReducer(model, issue));
                    return;
                }
            case 5:
                {
                    // The list item supplies its own callback as the target, and the clicked tag
                    // is passed to it unchanged.
                    Function1 onClick = (Function1) target;
                    UserTag item = (UserTag) argument;
                    onClick.invoke(item);
                    return;
                }
            case 6:
                {
                    DashboardWidget widget = (DashboardWidget) target;
                    WidgetViewHolder holder = (WidgetViewHolder) argument;
                    DashboardWidgetData data = widget.getData();
                    // A widget with no data still fires the callback, with a null deep link; the
                    // holder's callback is invoked without a null check.
                    String deepLink = data != null ? data.getDeepLink() : noDeepLink;
                    holder.getOnClick().invoke(widget.getId(), deepLink);
                    return;
                }
            case 7:
                {
                    DualActionViewHolder holder = (DualActionViewHolder) target;
                    DashboardWidget widget = (DashboardWidget) argument;
                    Function2<String, String, Unit> onWidgetClick = holder.getOnClick();
                    // Unlike kind 6, a null callback skips the click entirely.
                    if (onWidgetClick != null) {
                        String id = widget.getId();
                        DashboardWidgetData data = widget.getData();
                        onWidgetClick.invoke(id, data != null ? data.getDeepLink() : noDeepLink);
                    }
                    return;
                }
            case 8:
                {
                    OrgIdBottomSheetFragment sheet = (OrgIdBottomSheetFragment) target;
                    ActionBindingBase binding = (ActionBindingBase) argument;
                    HomeProfileAnalytics logger = sheet.homeProfileAnalyticsLogger;
                    // Logs the CTA, shows the booking dialog through the parent fragment manager
                    // and only then dismisses this sheet, so the dialog is not owned by the sheet
                    // being closed.
                    logger.trackCtaClicked(true, binding.button.getText().toString(),
                            "app.home.profile.ExpertBookingBottomSheet", "app.home.profile.ExpertBookingDialog", false);
                    new ExpertBookingDialog().show(sheet.getParentFragmentManager(), "book_expert");
                    sheet.dismiss();
                    return;
                }
            case 9:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    ProfileFormBinding binding = (ProfileFormBinding) argument;
                    // The first flag is false here, unlike kinds 0, 1 and 8; the source route
                    // comes from the fragment's current screen.
                    fragment.homeProfileAnalyticsLogger.trackCtaClicked(false, binding.footerText.getText().toString(),
                            fragment.getScreen().getRoute(), "app.home.profile.ExpertBookingBottomSheet", false);
                    new OrgIdBottomSheetFragment().show(fragment.getParentFragmentManager(), "org_id_know_more");
                    return;
                }
            case 10:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    User request = (User) argument;
                    HomeProfileAnalytics logger = fragment.homeProfileAnalyticsLogger;
                    int status;
                    String statusName;
                    // Advisor status is one-based: status N maps to ApprovalStatus.values()[N -
                    // 1], so 1 gives the first constant. A null user or status 0 leaves statusName
                    // null, and String.valueOf then logs the text "null". A status below 0 or
                    // above the number of constants throws ArrayIndexOutOfBoundsException.
                    if (request != null && (status = request.getAdvisorStatus()) != 0) {
                        statusName = app.api.types.ApprovalStatus.values()[status - 1].name();
                    } else {
                        statusName = null;
                    }
                    String statusValue = String.valueOf(statusName);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mwarrior_request_status", statusValue);
                    logger.analyticsRepository.logEvent("mwarrior_criteria__know_more_clicked", params);
                    FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorProgressDestination.INSTANCE, null);
                    return;
                }
            case 11:
                {
                    InspireFragment fragment = (InspireFragment) target;
                    InspireFragmentBinding binding = (InspireFragmentBinding) argument;
                    // Logs an image-closed event and clears the binding's empty flag; kind 13 logs
                    // the same event name on the post detail screen.
                    fragment.inspireAnalyticsLogger.analytics.logEvent("inspire__post__image_closed", null);
                    binding.setEmpty(Boolean.FALSE);
                    return;
                }
            case 12:
                {
                    TopStrip topStrip = (TopStrip) target;
                    InspirePostItem item = (InspirePostItem) argument;
                    String text = topStrip.getText();
                    // Matching is case-sensitive and ordered: "approval" is tested first, then
                    // "approved", "rejected" and "unpublished". Example: "Waiting for approval"
                    // gives submitted, and "Post approved" gives published. Text holding only
                    // "unpublished" keeps the default, and text matching none of the four gives an
                    // empty status.
                    boolean awaitingApproval = kotlin.text.StringsKt.contains(text, "approval", false);
                    String postStatus = "unpublished";
                    if (awaitingApproval) {
                        postStatus = "submitted";
                    } else if (kotlin.text.StringsKt.contains(text, "approved", false)) {
                        postStatus = "published";
                    } else if (kotlin.text.StringsKt.contains(text, "rejected", false)) {
                        postStatus = "rejected";
                    } else if (!kotlin.text.StringsKt.contains(text, "unpublished", false)) {
                        postStatus = "";
                    }
                    FragmentManager fragmentManager = item.fragmentManager;
                    // With no fragment manager on the item, the info sheet is not shown and the
                    // click has no visible effect.
                    if (fragmentManager != null) {
                        new InspirePostInfoBottomSheet(postStatus).show(fragmentManager, "inspirePostBottomSheet");
                    }
                    return;
                }
            case 13:
                {
                    InspirePostDetailFragment fragment = (InspirePostDetailFragment) target;
                    CommentsBaseBinding binding = (CommentsBaseBinding) argument;
                    fragment.inspireAnalyticsLogger.analytics.logEvent("inspire__post__image_closed", null);
                    // Mirrors kind 11 on the detail screen, but turns off the post-enabled flag
                    // instead of the empty flag.
                    binding.setPostEnabled(Boolean.FALSE);
                    return;
                }
            case 14:
                {
                    PostHeaderItem item = (PostHeaderItem) target;
                    String url = (String) argument;
                    Function2<String, String, Unit> onLinkClick = item.getListener().getOnImageClick();
                    // Nothing happens without a listener; with one, a null post id throws
                    // NullPointerException from requireNonNull before the callback runs.
                    if (onLinkClick != null) {
                        String id = item.getPostData().getId();
                        Objects.requireNonNull(id);
                        onLinkClick.invoke(id, url);
                    }
                    return;
                }
            case 15:
                {
                    OnboardingContactFragment fragment = (OnboardingContactFragment) target;
                    SignupFormBinding binding = (SignupFormBinding) argument;
                    OnboardingViewModel model = fragment.getViewModel();
                    // The handler gets the secondary button's label as shown at click time, along
                    // with the fragment and the view model.
                    String buttonText = binding.secondaryButton.getText().toString();
                    model.withState(new ContactAgeConfirmHandler(fragment, model, buttonText));
                    return;
                }
            case 16:
                {
                    RalteDexGuidelinesBottomSheet sheet = (RalteDexGuidelinesBottomSheet) target;
                    SubscriptionItem item = (SubscriptionItem) argument;
                    RalteDexViewModel model = sheet.getViewModel();
                    // The chosen subscription item reaches the view model wrapped in
                    // SubscriptionSelectedAction.
                    model.setState(new SubscriptionSelectedAction(item));
                    return;
                }
            case 17:
                {
                    WalletRedeemFragment fragment = (WalletRedeemFragment) target;
                    InspireScreenBaseBinding binding = (InspireScreenBaseBinding) argument;
                    WalletViewModel model = fragment.getViewModel();
                    // The amount action is passed to withState first, and the click is logged
                    // after it with the save button's label and the fragment's route.
                    model.withState(new AmountSelectionHandler(model));
                    fragment.getViewModel().logButtonClick(binding.saveButton.getText().toString(),
                            fragment.getScreenInfo().getRoute(), null);
                    return;
                }
            case 18:
                {
                    FeedbackBinding binding = (FeedbackBinding) target;
                    FeedbackFragment fragment = (FeedbackFragment) argument;
                    // String.valueOf turns the input's text into a String. Blank means empty or
                    // whitespace only, and in that case the empty-feedback snackbar is shown
                    // instead of submitting.
                    String feedback = String.valueOf(binding.feedbackInput.getText());
                    if (kotlin.text.StringsKt.isBlank(feedback)) {
                        String string = fragment.requireContext().getString(R.string.empty_feedback_message);
                        FragmentSnackbarKt.showSnackbar(fragment, string);
                    } else {
                        FeedbackViewModel model = fragment.getViewModel();
                        model.withState(new FeedbackSubmitAction(feedback, model));
                    }
                    return;
                }
            case 19:
                {
                    NotificationTimeSlotItem item = (NotificationTimeSlotItem) target;
                    CardItemBinding binding = (CardItemBinding) argument;
                    // The item marks itself selected on its binding before the callback receives
                    // the clicked view and the item's time slot.
                    item.updateSelection(binding, true);
                    Function2<View, NotificationTimeSlot, Unit> onSlotClick = item.getOnSelected();
                    onSlotClick.invoke(view, item.timeSlot);
                    return;
                }
            default:
                {
                    CyteviaFragment fragment = (CyteviaFragment) target;
                    CyteviaResponse snuggle = (CyteviaResponse) argument;
                    // The Cytevia view model receives the clicked response as is.
                    fragment.getViewModel().onSnuggleClicked(snuggle);
                    return;
                }
        }
    }
}
