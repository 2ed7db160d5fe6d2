/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores an
 * owner, an extra object and an integer clickType. onClick picks a branch by clickType, casts
 * owner and extra to the types that branch expects, and forwards the click to fragments, view
 * models, view holders or callbacks. Most branches run Kotlin null checks on both objects, then
 * log analytics, update view-model state through withState or setState, or navigate. Each
 * clickType must be paired with matching owner and extra types, because a mismatch fails with
 * ClassCastException only when the view is clicked.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.binding.CreateChatRequestBinding2;
import app.binding.CriteriaBindingBase;
import app.binding.ProfileActionsBinding;
import app.binding.ProfileFormBinding;
import app.binding2.ChatScreenBinding;
import app.databinding3.FormBinding;
import app.databinding3.QuoteCardBaseBinding;
import app.channel.posts.InspirePostItem;
import app.chatrequest.ChatRequestViewState;
import app.chatrequest.Feeling;
import app.chatrequest.FeelingSelectedReducer;
import app.chatrequest.RequestChatLauncher;
import app.chat5.ChatRequestBaseFragment;
import app.chat3.ChatRequestType;
import he.FeedbackItem;
import app.databinding.CommentsBaseBinding;
import app.databinding2.OtpBindingBase;
import app.databinding2.SignupFormBinding;
import app.home.HomeViewState;
import app.home.ToggleStateReducer;
import app.home.profile.ExpertBookingDialog;
import app.home.profile.ExpertSessionLauncher;
import app.home.profile.FetchUserAvatarsCoroutine;
import app.home.profile.HomeProfileAnalytics;
import app.binding3.ShareScreenBaseBinding;
import app.onboarding.CreateUserDispatcher;
import app.payments.ui.PrimaryCtaTracker;
import app.payments.ui.SubscriptionStateHandler;
import app.raltedex.SendMessageStateAction;
import app.profile.model.User;
import app.cytevia.CyteviaState;
import app.cytevia.ToolbarExpandedStateUpdater;
import app.cytevia.binding.CyteviaBinding;
import app.subscription.ui.SubscriptionBinding;
import app.ui.binding2.CornersBinding;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel;
import com.calvavo.core.state.BaseStateViewModel;
import com.calvavo.corners.CornersFragment;
import com.calvavo.home.chatrequests.ChatRequestViewModel;
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestIntroFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestIssuesFragment;
import com.calvavo.home.profile.ProfileFragment;
import com.calvavo.home.profile.ProfileViewModel;
import com.calvavo.inspire.post.InspirePostDetailFragment;
import com.calvavo.inspire.post.InspirePostDetailViewModel;
import com.calvavo.jumpingmindsdata.home.DashboardWidget;
import com.calvavo.jumpingmindsdata.home.DashboardWidgetData;
import com.calvavo.onboarding.OnboardingContactFragment;
import com.calvavo.onboarding.OnboardingValidationFragment;
import com.calvavo.onboarding.OnboardingViewModel;
import com.calvavo.payments.SubscriptionsFragment;
import com.calvavo.payments.SubscriptionsViewModel;
import com.calvavo.raltedex.RalteDexFragment;
import com.calvavo.raltedex.RalteDexViewModel;
import com.calvavo.snuggle.CyteviaFragment;

import dashboard.BannerViewHolder;
import dashboard.SectionFooterViewHolder;

import feedback.FeedbackItemData;

import inspire.post.detail.CommentPostedHandler;
import inspire.post.detail.PostCommentContinuation;
import inspire.post.detail.PostCommentResultHandler;

import java.util.HashMap;
import java.util.Objects;

import ui.ChatUtils;

/**
 * Shared click listener; clickType selects which screen's handler runs.
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * Read on every click. The values 0 to 18 have dedicated branches; every other value falls
     * into the default branch.
     */
    private final int clickType;
    /**
     * The click receiver, usually a fragment, view holder or binding. Its expected type depends on
     * clickType, and in several branches the fragment arrives as extra instead.
     */
    private final Object owner;
    private final Object extra;

    /**
     * Arguments come in the order owner, extra, clickType. Nothing is checked here, so wrong types
     * surface only inside onClick.
     */
    public ViewClickListener(final Object owner, final Object extra, final int clickType) {
        this.clickType = clickType;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in break or a throw, so exactly one handler runs per click.
        switch (clickType) {
            case 0: {
                InjectableFragment fragment = (InjectableFragment) owner;
                QuoteCardBaseBinding this_apply = (QuoteCardBaseBinding) extra;
                // checkNotNullParameter throws NullPointerException naming the captured value if
                // owner or extra is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // The event is logged with no parameters before the capture starts, so it is
                // recorded even if the capture path later stops.
                fragment.commonAnalyticsLogger.getAnalytics().logEvent("feedback_inspire_event",  null);
                PositiveFeedbackDialogViewModel viewModel = fragment.getViewModel();
                Context requireContext = fragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                CardView cardView = this_apply.quoteCardLayout.cardView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "layoutQuote.cardView");
                Models models = new Models(fragment);
                Objects.requireNonNull(viewModel);
                // The capture action runs inside withState. It receives the quote card view and
                // context taken at click time, plus a Models instance built around the same
                // fragment.
                viewModel.withState(new CaptureCardAction(viewModel, cardView, requireContext, models));
                break;
            }
            case 1: {
                FormBinding binding = (FormBinding) owner;
                TextInputDialog dialog = (TextInputDialog) extra;
                TextInputDialog.Companion companion = TextInputDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                Editable text = binding.inputField.getText();
                // A null Editable or an unset listener skips the callback. The dialog is dismissed
                // in every case.
                if (text != null) {
                    TextInputDialog.TextInputCallback textInputCallback = dialog.listener;
                    if (textInputCallback != null) {
                        textInputCallback.onTextEntered(text);
                    }
                }
                // Dismissal runs after the callback, so the listener receives the text while the
                // dialog is still showing.
                dialog.dismiss();
                break;
            }
            case 2: {
                CornersFragment cornersFragment = (CornersFragment) owner;
                CornersBinding this_onBindingCreated = (CornersBinding) extra;
                int defaultInt = CornersFragment.DEFAULT_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cornersFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBindingCreated, "$this_onBindingCreated");
                // This branch only logs and shows a snackbar; it changes no state and does not
                // navigate.
                cornersFragment.getCornerAnalyticsLogger().analyticsRepository.logEvent("app.home.corners.new2", null);
                // A duration of -1 is Snackbar.LENGTH_SHORT. The snackbar anchors to the corners
                // container from the captured binding.
                Snackbar snackbar = Snackbar.make(this_onBindingCreated.cornersContainer, R.string.coming_soon, -1);
                ChatUtils.setSnackbarColor(snackbar, androidx.core.content.ContextCompat.getColor(cornersFragment.requireContext(), R.color.colorPrimary));
                snackbar.show();
                break;
            }
            case 3: {
                ChatRequestBaseFragment feelingsFragment = (ChatRequestFeelingsFragment) owner;
                Feeling this_toView = (Feeling) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feelingsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_toView, "$this_toView");
                ChatRequestViewModel chatRequestViewModel = feelingsFragment.getChatRequestViewModel();
                Objects.requireNonNull(chatRequestViewModel);
                // The reducer receives the view model and the clicked Feeling, so the selection is
                // applied as a state update rather than kept on the fragment.
                chatRequestViewModel.setState(new FeelingSelectedReducer(chatRequestViewModel, this_toView));
                break;
            }
            case 4: {
                ChatRequestIntroFragment introFragment = (ChatRequestIntroFragment) owner;
                CriteriaBindingBase this_onBindingCreatedWithChatRequestFlow = (CriteriaBindingBase) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(introFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBindingCreatedWithChatRequestFlow, "$this_onBindingCreatedWithChatRequestFlow");
                HomeViewState homeViewState = introFragment.getHomeViewModel().getCurrentState();
                String str;
                // For example, hasSufficientWallet false with type RECONNECT toggles home state
                // and sets the destination to "app.home.subscriptions". Any other combination,
                // such as a sufficient wallet with RECONNECT, moves the flow to the FEELINGS step
                // and uses "app.home.plus.mood".
                if (!homeViewState.hasSufficientWallet && homeViewState.chatRequestType == ChatRequestType.RECONNECT) {
                    introFragment.getHomeViewModel().setState(ToggleStateReducer.INSTANCE);
                    str = "app.home.subscriptions";
                } else {
                    introFragment.getChatRequestViewModel().navigateToStep(ChatRequestViewState.ChatRequestStep.FEELINGS, null);
                    str = "app.home.plus.mood";
                }
                // Both paths log the CTA with the button label, the screen route and the
                // destination chosen above; the final flag is FALSE here.
                introFragment.getChatRequestViewModel().logCtaClicked(true, this_onBindingCreatedWithChatRequestFlow.button.getText().toString(), introFragment.getScreen().getRoute(), str, Boolean.FALSE);
                break;
            }
            case 5: {
                ChatRequestIssuesFragment issuesFragment = (ChatRequestIssuesFragment) owner;
                CreateChatRequestBinding2 this_onBindingCreatedWithChatRequestFlow = (CreateChatRequestBinding2) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(issuesFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBindingCreatedWithChatRequestFlow, "$this_onBindingCreatedWithChatRequestFlow");
                // The CTA is logged before the chat request is launched, with TRUE as the final
                // flag, unlike the intro step.
                issuesFragment.getChatRequestViewModel().logCtaClicked(true, this_onBindingCreatedWithChatRequestFlow.button.getText().toString(), issuesFragment.getScreen().getRoute(), "app.home.plus.findmwarrior", Boolean.TRUE);
                ChatRequestViewModel chatRequestViewModel = issuesFragment.getChatRequestViewModel();
                Objects.requireNonNull(chatRequestViewModel);
                // RequestChatLauncher runs inside withState, so it works from the chat-request
                // state current at click time.
                chatRequestViewModel.withState(new RequestChatLauncher(chatRequestViewModel));
                break;
            }
            case 6: {
                DashboardWidget widget = (DashboardWidget) owner;
                BannerViewHolder bannerViewHolder = (BannerViewHolder) extra;
                int viewType = BannerViewHolder.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "$widget");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerViewHolder, "this$0");
                DashboardWidgetData data = widget.getData();
                // Missing widget data gives a null deep link. The banner callback still fires,
                // receiving the widget id and that null.
                String deeplink = data != null ? data.getDeepLink() : null;
                bannerViewHolder.onClick.invoke(widget.getId(), deeplink);
                break;
            }
            case 7: {
                SectionFooterViewHolder footerViewHolder = (SectionFooterViewHolder) owner;
                DashboardWidget widget = (DashboardWidget) extra;
                int viewType = SectionFooterViewHolder.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "$widget");
                kotlin.jvm.functions.Function1<String, kotlin.Unit> onClick = footerViewHolder.onClick;
                // A footer with no onClick callback ignores the click. Otherwise the callback
                // receives the widget's deep link, or null when the widget has no data.
                if (onClick != null) {
                    DashboardWidgetData data = widget.getData();
                    onClick.invoke(data != null ? data.getDeepLink() : null);
                    break;
                }
                break;
            }
            case 8: {
                ExpertBookingDialog bookingDialog = (ExpertBookingDialog) owner;
                ProfileActionsBinding this_with = (ProfileActionsBinding) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_with, "$this_with");
                HomeProfileAnalytics homeProfileAnalyticsLogger = bookingDialog.homeProfileAnalyticsLogger;
                if (homeProfileAnalyticsLogger != null) {
                    // Analytics is tracked before validation, so clicks rejected for a blank email
                    // are counted too.
                    homeProfileAnalyticsLogger.trackCtaClicked(true, this_with.submitButton.getText().toString(), "app.home.profile.ExpertBookingDialog", null, true);
                    Editable text = this_with.emailInput.getText();
                    // Only the email field is validated. Null, empty or whitespace-only text such
                    // as "  " shows the toast and stops. The password field is not checked here.
                    if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(bookingDialog.requireContext(), " * fields cannot be empty", 0).show();
                        break;
                    } else {
                        ProfileViewModel profileViewModel = bookingDialog.getViewModel();
                        String msg = String.valueOf(this_with.emailInput.getText());
                        String dob = String.valueOf(this_with.passwordInput.getText());
                        Objects.requireNonNull(profileViewModel);
                        // The email text and the password text are handed to
                        // ExpertSessionLauncher, which runs inside withState on the profile view
                        // model.
                        profileViewModel.withState(new ExpertSessionLauncher(profileViewModel, msg, dob));
                        break;
                    }
                } else {
                    // An unset homeProfileAnalyticsLogger raises
                    // UninitializedPropertyAccessException. The throw null that follows is never
                    // reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeProfileAnalyticsLogger");
                    throw null;
                }
            }
            case 9: {
                ProfileFormBinding this_setClickListeners = (ProfileFormBinding) owner;
                ProfileFragment profileFragment = (ProfileFragment) extra;
                int zeroInt = ProfileFragment.ZERO_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setClickListeners, "$this_setClickListeners");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // The content layout is disabled before the avatar fetch starts, so further taps
                // on it are ignored; nothing in this branch enables it again.
                this_setClickListeners.contentLayout.setEnabled(false);
                ProfileViewModel viewModel = profileFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                app.home.profile.FetchUserAvatarsLauncher.launchFetchUserAvatars(viewModel);
                HomeProfileAnalytics homeProfileAnalytics = viewModel.analytics;
                Objects.requireNonNull(homeProfileAnalytics);
                HashMap<String, Object> hashMap = new HashMap<>();
                // Fixed event parameters are sent with the avatar click: api_executed true and
                // style "ConstraintLayout".
                hashMap.put("api_executed", Boolean.TRUE);
                hashMap.put("style", "ConstraintLayout");
                homeProfileAnalytics.analyticsRepository.logEvent("user_all_avatar_options_clicked", hashMap);
                break;
            }
            case 10: {
                ProfileFragment profileFragment = (ProfileFragment) owner;
                User user = (User) extra;
                int zeroInt = ProfileFragment.ZERO_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                HomeProfileAnalytics profileAnalyticsLogger = profileFragment.getHomeProfileAnalyticsLogger();
                int advisorStatus;
                String statusName;
                // The status maps to ApprovalStatus by position minus one, so status 2 gives
                // values()[1]. A status of 0 or a null user gives null, which String.valueOf then
                // logs as the text "null".
                if (user != null && (advisorStatus = user.getAdvisorStatus()) != 0) {
                    statusName = app.api.types.ApprovalStatus.values()[advisorStatus - 1].name();
                } else {
                    statusName = null;
                }
                String valueOf = String.valueOf(statusName);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("mwarrior_request_status", valueOf);
                profileAnalyticsLogger.analyticsRepository.logEvent("referral_link_btn__clicked", hashMap);
                Context context = profileFragment.getContext();
                // Without a context the share sheet is skipped, but the referral event above has
                // already been logged.
                if (context != null) {
                    // The share text is the content, a blank line, then the app link, both read
                    // from remote config at click time.
                    String shareText = profileFragment.homeRemoteConfig.getRemoteConfigManager().getString("referral_share_content") + "\n\n"
                            + profileFragment.homeRemoteConfig.getRemoteConfigManager().getString("referral_share_app_link");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareText, "text");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setType("text/plain");
                    // Passing a null chooser title lets the system use its default title.
                    context.startActivity(Intent.createChooser(intent, (CharSequence) null));
                    break;
                }
                break;
            }
            case 11: {
                InspirePostItem postItem = (InspirePostItem) owner;
                String url = (String) extra;
                int defaultFlags = InspirePostItem.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postItem, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "$url");
                // The captured url is forwarded unchanged to the post item's link callback.
                postItem.onLinkClick.invoke(url);
                break;
            }
            case 12: {
                CommentsBaseBinding this_apply = (CommentsBaseBinding) owner;
                InspirePostDetailFragment postDetailFragment = (InspirePostDetailFragment) extra;
                int defaultFlags = InspirePostDetailFragment.DEFAULT_FLAGS7;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(postDetailFragment, "this$0");
                // The text is taken untrimmed. String.valueOf turns a null Editable into the
                // string "null".
                String content = String.valueOf(this_apply.commentBox.inputField.getText());
                InspirePostDetailViewModel postDetailViewModel = postDetailFragment.getPostDetailViewModel();
                // Both handlers capture the binding and the fragment. addComment receives the
                // content, then the result handler, then the posted handler.
                CommentPostedHandler commentPostedHandler = new CommentPostedHandler(this_apply, postDetailFragment);
                PostCommentResultHandler postCommentResultHandler = new PostCommentResultHandler(this_apply, postDetailFragment);
                Objects.requireNonNull(postDetailViewModel);
                postDetailViewModel.addComment(content, postCommentResultHandler, commentPostedHandler);
                break;
            }
            case 13: {
                OnboardingContactFragment contactFragment = (OnboardingContactFragment) owner;
                SignupFormBinding this_setClickListeners = (SignupFormBinding) extra;
                int defaultFlags = OnboardingContactFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setClickListeners, "$this_setClickListeners");
                // The submit call receives the proceed button's label and the fragment itself.
                contactFragment.getViewModel().onSubmit(this_setClickListeners.proceedButton.getText().toString(), contactFragment);
                break;
            }
            case 14: {
                OnboardingValidationFragment validationFragment = (OnboardingValidationFragment) owner;
                OtpBindingBase this_setClickListeners = (OtpBindingBase) extra;
                int defaultFlags = OnboardingValidationFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validationFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setClickListeners, "$this_setClickListeners");
                OnboardingViewModel viewModel = validationFragment.getViewModel();
                String btnText = this_setClickListeners.submitButton.getText().toString();
                Objects.requireNonNull(viewModel);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btnText, "btnText");
                // CreateUserDispatcher runs inside withState with the submit button's label.
                viewModel.withState(new CreateUserDispatcher(viewModel, btnText));
                break;
            }
            case 15: {
                SubscriptionsFragment subscriptionsFragment = (SubscriptionsFragment) owner;
                SubscriptionBinding this_onBindingCreated = (SubscriptionBinding) extra;
                int unsetTag = SubscriptionsFragment.UNSET_TAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBindingCreated, "$this_onBindingCreated");
                SubscriptionsViewModel viewModel = subscriptionsFragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // The checkout state action is queued first, then the primary CTA is tracked with
                // "razorpay.checkout" as its destination and the action button's label.
                viewModel.withState(new SubscriptionStateHandler(viewModel));
                subscriptionsFragment.getPaymentAnalyticsLogger().trackPrimaryCtaClick(this_onBindingCreated.actionButton.getText().toString(), subscriptionsFragment.getScreen().getRoute(), "razorpay.checkout", true,  null);
                break;
            }
            case 16: {
                ChatScreenBinding this_setupViewClickListeners = (ChatScreenBinding) owner;
                com.xwray.groupie.GroupAdapter adapter = (com.xwray.groupie.GroupAdapter) extra;
                int defaultPosition = RalteDexFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setupViewClickListeners, "$this_setupViewClickListeners");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // Scrolls to the last item; for example, an adapter holding 5 items scrolls to
                // position 4.
                this_setupViewClickListeners.messageList.scrollToPosition(adapter.getItemCount() - 1);
                break;
            }
            case 17: {
                ChatScreenBinding this_setupViewClickListeners = (ChatScreenBinding) owner;
                RalteDexFragment ralteDexFragment = (RalteDexFragment) extra;
                int defaultPosition = RalteDexFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setupViewClickListeners, "$this_setupViewClickListeners");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralteDexFragment, "this$0");
                // The message is trimmed at both ends, so "  hi  " becomes "hi", while
                // whitespace-only input becomes empty and nothing is sent.
                String trimStart = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(this_setupViewClickListeners.messageInput.getText())).toString();
                if (trimStart.length() > 0) {
                    RalteDexViewModel viewModel = ralteDexFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.withState(new SendMessageStateAction(viewModel, trimStart));
                    // The input is cleared only after a message is queued, so whitespace-only text
                    // stays in the box.
                    this_setupViewClickListeners.messageInput.setText((CharSequence) "");
                    break;
                }
                break;
            }
            case 18: {
                FeedbackItem cornersViewHolder = (FeedbackItem) owner;
                ShareScreenBaseBinding this_onBind = (ShareScreenBaseBinding) extra;
                int viewType = FeedbackItem.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cornersViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                kotlin.jvm.functions.Function2<FeedbackItemData, View, kotlin.Unit> onItemClick = cornersViewHolder.onShare;
                FeedbackItemData feedbackItemData = cornersViewHolder.item;
                CardView cardView = this_onBind.cardView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
                // The onShare callback receives the bound feedback item and its card view, so the
                // receiver gets the view as well as the data.
                onItemClick.invoke(feedbackItemData, cardView);
                break;
            }
            // Every clickType outside 0–18 lands here and is cast to the cytevia types.
            default: {
                // The default branch also catches any unassigned clickType, which then fails the
                // cast unless owner is a CyteviaBinding.
                CyteviaBinding this_onBindingCreated = (CyteviaBinding) owner;
                CyteviaFragment cyteviaFragment = (CyteviaFragment) extra;
                int defaultFlags = CyteviaFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_onBindingCreated, "$this_onBindingCreated");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cyteviaFragment, "this$0");
                CyteviaState cyteviaState = this_onBindingCreated.state;
                // In the expanded state, the click collapses it. The tint goes transparent, the
                // cards are reloaded, the section adapter is handed to groupAdapter.z, and
                // toolbarExpanded is set to false. In any other state, including a null state,
                // only NavHostFragment.findNavController(cyteviaFragment).popBackStack() runs.
                if (cyteviaState != null && cyteviaState.isExpanded) {
                    CyteviaBinding cyteviaBinding = cyteviaFragment.binding;
                    if (cyteviaBinding != null) {
                        cyteviaBinding.backgroundTint.setBackgroundColor(androidx.core.content.ContextCompat.getColor(cyteviaFragment.requireContext(), R.color.transparent));
                        com.xwray.groupie.GroupAdapter groupAdapter = cyteviaFragment.groupAdapter;
                        if (groupAdapter != null) {
                            groupAdapter.update(cyteviaFragment.getCards());
                            // notifyDataSetChanged follows the update, so every visible row is
                            // rebound after the cards are reloaded.
                            groupAdapter.notifyDataSetChanged();
                            com.xwray.groupie.GroupAdapter typedGroupAdapter = cyteviaFragment.groupAdapter;
                            if (typedGroupAdapter != null) {
                                // The section adapter is added after the reloaded cards, so it
                                // sits at the end of the list.
                                typedGroupAdapter.add(cyteviaFragment.sectionAdapter);
                                BaseStateViewModel viewModel = cyteviaFragment.getViewModel();
                                Objects.requireNonNull(viewModel);
                                viewModel.setState(new ToolbarExpandedStateUpdater(false));
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("groupAdapter");
                            throw null;
                        }
                    } else {
                        // A null binding or groupAdapter raises
                        // UninitializedPropertyAccessException. The throw null lines after these
                        // calls are never reached.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    androidx.navigation.fragment.NavHostFragment.findNavController(cyteviaFragment).popBackStack();
                    break;
                }
            }
        }
    }
}
