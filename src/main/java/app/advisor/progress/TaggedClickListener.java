/*
 * Dispatches a view click to one of many small handlers, picked by the integer kind given at
 * construction. Kinds 0 to 15 each have a dedicated branch, and every other value runs the topics
 * country-selection branch. Inside the chosen branch, the two stored objects are cast to the
 * fragment, view holder, binding, widget or callback that branch expects, then checked for null
 * before use. Depending on the branch, a click logs analytics and navigates, updates a view model,
 * shows a Toast, Snackbar or dialog, or forwards data to a callback held by a view holder or
 * fragment.
 */
package app.advisor.progress;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.calvavo.R;
import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorCongratulationsFragment;
import com.calvavo.commonui.dialog.PositiveFeedbackDialogViewModel;
import com.calvavo.corners.CornersFragment;
import com.calvavo.home.chatrequests.steps.ChatRequestFeelingsFragment;
import com.calvavo.home.profile.ProfileFragment;
import com.calvavo.home.profile.ProfileViewModel;
import com.calvavo.inspire.post.InspirePostFragment;
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData;
import com.calvavo.jumpingmindsdata.home.DashboardWidget;
import com.calvavo.jumpingmindsdata.home.DashboardWidgetData;
import com.calvavo.onboarding.OnboardingContactFragment;
import com.calvavo.onboarding.OnboardingDisclaimerFragment;
import com.calvavo.onboarding.OnboardingValidationFragment;
import com.calvavo.snuggle.CyteviaFragment;
import com.calvavo.snuggle.CyteviaViewModel;

import app.analytics.AnalyticsTracker;
import app.binding.FlowButtonsBaseBinding;
import app.binding.ProfileFormBinding;
import app.binding3.ShareScreenBaseBinding;
import app.comic.hilt.ComicStoryItem;
import app.chatrequest.ChatRequestViewState;
import app.databinding.PostDetailBinding;
import app.databinding2.DisclaimerBindingBase;
import app.databinding2.OtpBindingBase;
import app.databinding2.SignupFormBinding;
import app.databinding3.QuoteCardBaseBinding;
import app.fragments.FeedbackSubmitAction;
import app.fragments.InjectableFragment;
import app.fragments.SuccessDialog;
import app.home.profile.HomeProfileAnalytics;
import app.home.profile.OpenPaymentClickHandler;
import app.home.profile.UpdateOrganisationIdLauncherKt;
import app.navigation.AppEventsHandlerChannels;
import app.navigation.DismissEvent;
import app.profile.model.User;
import app.cytevia.CyteviaState;
import app.ui.binding.StepsListBinding;
import app.ui.binding2.CornersBinding;
import app.user.NpsData;
import app.view.FragmentExtKt;
import app.view.util.RuntimeUtils;
import app.view.util.ViewUtils;
import he.FeedbackItem;
import dashboard.CarouselAdapter;
import dashboard.SimpleSectionViewHolder;
import feedback.FeedbackItemData;
import inspire.InspireChannelData;
import inspire.post.detail.ReloadClickHandler;
import country.Country;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import cytevia.CyteviaInput;
import cytevia.CyteviaResponse;
import app.cytevia.binding.CyteviaBinding;
import topics.TopicsFragment;
import ui.ChatUtils;

import java.util.Objects;

// Shared click listener; kind selects which handler runs on target and argument.
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is final, so one instance always runs the same handler.
     * Values outside 0 to 15 are not rejected; they fall through to the default branch.
     */
    public final int kind;

    /**
     * First object handed to the branch, and its expected type depends on kind: for example a
     * BecomeMwarriorCongratulationsFragment for kind 0, or a binding for kinds 1, 11, 12 and 15.
     */
    public final Object target;
    /**
     * Second object for the branch, also cast per kind. For kinds 5 and 6 it is the
     * DashboardWidget whose data the click forwards.
     */
    public final Object argument;

    /**
     * Arguments arrive as target, argument, kind. If a pair's runtime types do not match what that
     * kind's branch casts to, the failure shows up only when the view is clicked, as a
     * ClassCastException.
     */
    public TaggedClickListener(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = arg;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts, null-checks with Intrinsics (which throws when a value is null), does
        // its work and returns, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                BecomeMwarriorCongratulationsFragment f = (BecomeMwarriorCongratulationsFragment) target;
                StepsListBinding binding = (StepsListBinding) argument;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreated");
                // The tracker is a field that must have been set before the click. If it is still
                // null, an UninitializedPropertyAccessException is thrown and nothing is tracked
                // or dismissed.
                AnalyticsTracker analyticsTracker = f.adviserAnalyticsLogger;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adviserAnalyticsLogger");
                    throw null;
                }
                // The CTA label is read from the live button text, so the logged value follows
                // whatever text the binding currently shows.
                analyticsTracker.trackCtaClick(true, binding.actionButton.getText().toString(), "app.home.profile.BecomeMWarriorCongratulations", "app.home.chats.raltedex", false);
                AppEventsHandlerChannels appEventsHandlerChannels = f.getStateHolder();
                if (appEventsHandlerChannels != null) {
                    // The dismiss event is emitted before navigation. popBackStack with inclusive
                    // true then removes the become_mwarrior_nav_graph destination itself along
                    // with everything above it.
                    appEventsHandlerChannels.resumeEvents.tryEmit(new DismissEvent());
                    androidx.navigation.fragment.NavHostFragment.findNavController(f).popBackStack(com.calvavo.R.id.become_mwarrior_nav_graph, true);
                    return;
                }
                // Reached only when getStateHolder returns null. The exception names
                // appEventsHandler, and neither the event nor the back-stack pop happens.
                Intrinsics.throwUninitializedPropertyAccessException("appEventsHandler");
                throw null;
            }
            case 1: {
                QuoteCardBaseBinding binding = (QuoteCardBaseBinding) target;
                InjectableFragment fragment = (InjectableFragment) argument;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The rating comes from the scale at click time, e.g. 4 when four stars are
                // selected, and it replaces only the last NpsData field. Event id, title, question
                // and the low/high scale bounds are copied unchanged.
                int selectedStarCount = binding.npsLayout.ratingScale.getRating();
                NpsData npsData = fragment.getNpsData();

                // Without NPS data on the fragment the click is ignored and nothing is dispatched.
                if (npsData != null) {
                    PositiveFeedbackDialogViewModel viewModel = fragment.getViewModel();
                    NpsData copyData = new NpsData(npsData.getNpsEventId(), npsData.getNpsTitle(), npsData.getNpsQuestion(), npsData.getNpsRatingScaleLow(), npsData.getNpsRatingScaleHigh(), selectedStarCount);
                    Objects.requireNonNull(viewModel);
                    // The view model is passed into the action along with the rebuilt data; the
                    // submission itself is carried out by dispatch.
                    viewModel.dispatch(new FeedbackSubmitAction(viewModel, copyData));
                }
                return;
            }
            case 2: {
                CornersFragment f = (CornersFragment) target;
                CornersBinding binding = (CornersBinding) argument;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreated");
                // The event is logged with null parameters before the Snackbar appears, so clicks
                // are counted even though this branch only shows a coming-soon message.
                f.getCornerAnalyticsLogger().eventLogger.logEvent("app.home.corners.new3", null);

                // Duration -1 is Snackbar.LENGTH_SHORT, and the bar is anchored on the corners
                // container view.
                Snackbar snackbar = Snackbar.make(binding.cornersContainer, R.string.coming_soon, -1);
                // The color is resolved against the fragment's context, so requireContext throws
                // IllegalStateException if the fragment is detached when clicked.
                int textColor = androidx.core.content.ContextCompat.getColor(f.requireContext(), com.calvavo.R.color.colorPrimary);
                ChatUtils.setSnackbarColor(snackbar, textColor);
                snackbar.show();
                return;
            }
            case 3: {
                ComicStoryItem c = (ComicStoryItem)target;
                CornersWidgetData cornersWidgetData2 = (CornersWidgetData)argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(cornersWidgetData2, "$it");
                Function2<String, String, Unit> onTagSelected = c.onTagSelected;
                // The callback receives the body's icon URL as its first argument and the widget
                // id as its second. checkNotNull throws a NullPointerException if either is null,
                // before the callback runs.
                String tagId = cornersWidgetData2.getBody().getIconUrl();

                Intrinsics.checkNotNull(tagId);
                String tagName = cornersWidgetData2.getId();

                Intrinsics.checkNotNull(tagName);
                onTagSelected.invoke(tagId, tagName);
                return;
            }
            case 4: {
                ChatRequestFeelingsFragment c = (ChatRequestFeelingsFragment)target;
                FlowButtonsBaseBinding binding = (FlowButtonsBaseBinding)argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreatedWithChatRequestFlow");
                // The click is logged with the button's current text and the screen route before
                // navigating. Navigation then moves to the ISSUES step with a null second
                // argument.
                c.getChatRequestViewModel().logCtaClicked(true, binding.button.getText().toString(), c.getScreen().getRoute(), "app.home.plus.issuetag", false);
                c.getChatRequestViewModel().navigateToStep(ChatRequestViewState.ChatRequestStep.ISSUES, null);
                return;
            }
            case 5: {
                CarouselAdapter.CarouselCardViewHolder c = (CarouselAdapter.CarouselCardViewHolder)target;
                DashboardWidget dashboardWidget = (DashboardWidget)argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(dashboardWidget, "$widget");
                // If the holder has no click callback, the tap does nothing.
                Function2 function2 = c.onClick;
                if(function2 == null) {
                    return;
                }
                String id = dashboardWidget.getId();
                DashboardWidgetData data = dashboardWidget.getData();
                // The deep link stays null when the widget has no data, so the callback is called
                // with (id, null) rather than being skipped.
                Object obj = null;
                if(data != null) {
                    obj = data.getDeepLink();
                }
                function2.invoke(id, obj);
                return;
            }
            case 6: {
                SimpleSectionViewHolder c = (SimpleSectionViewHolder) target;
                DashboardWidget dashboardWidget = (DashboardWidget) argument;

                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(dashboardWidget, "$widget");
                Function1<String, Unit> onClick = c.onClick;

                if (onClick == null) {
                    return;
                }

                DashboardWidgetData dashboardWidgetData = dashboardWidget.getData();
                // Unlike kind 5, only the deep link is passed, and it is null when the widget
                // carries no data.
                String s = dashboardWidgetData != null ? dashboardWidgetData.getDeepLink() : null;
                onClick.invoke(s);
                return;
            }
            case 7: {
                ProfileFragment c = (ProfileFragment) target;
                ProfileFormBinding binding = (ProfileFormBinding) argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_setClickListeners");
                // Analytics is logged for every press, including presses that then fail the blank
                // check below.
                c.homeProfileAnalyticsLogger.trackCtaClicked(true, "org_id_enter_btn", c.getScreen().getRoute(), null, true);
                Editable text = binding.inputField.getText();
                // Null, empty or whitespace-only input, such as three spaces, shows the error
                // Toast for the short duration (0) and sends nothing.
                if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                    String str = c.getString(com.calvavo.R.string.organisation_id_empty_error);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.organisation_id_empty_error)");
                    Toast.makeText(c.requireContext(), str, 0).show();
                    return;
                } else {
                    ProfileViewModel viewModel = c.getViewModel();
                    // The raw field text is sent untrimmed, so leading or trailing spaces around a
                    // valid id reach the view model.
                    String inputText = String.valueOf(binding.inputField.getText());
                    Objects.requireNonNull(viewModel);
                    UpdateOrganisationIdLauncherKt.launchUpdateOrganisationId(viewModel, inputText);
                    return;
                }
            }
            case 8: {
                ProfileFragment c = (ProfileFragment) target;
                User user = (User) argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                // The user object is not read here. It is handed, together with the fragment, to
                // the dialog's button handler.
                Context requireContext = c.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Fields are assigned directly on the builder, so every value must be set before
                // build is called.
                SuccessDialog.SuccessDialogBuilder builder = new SuccessDialog.SuccessDialogBuilder(requireContext);
                builder.title = "Validate Phone Number";
                builder.message = "To use this feature, please validate your phone number";
                builder.buttonText = "Validate";
                builder.iconRes = com.calvavo.R.drawable.ic_briefcase;
                builder.showCloseButton = true;
                builder.onButtonClick = new OpenPaymentClickHandler(c, user);
                builder.build().show();
                return;
            }
            case 9: {
                InspirePostFragment c = (InspirePostFragment) target;
                PostDetailBinding binding = (PostDetailBinding) argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_handleClickListeners");
                // An empty post shows a prompt and stops. A non-empty post is then blocked only
                // when flagTwo is exactly Boolean.FALSE, so a null flag passes through to the
                // handler.
                if (c.userInputText.length() == 0) {
                    Toast.makeText(c.requireContext(), "Please write something to post", Toast.LENGTH_SHORT).show();
                    return;
                } else if (c.userInputText.length() > 0 && Intrinsics.areEqual(binding.flagTwo, Boolean.FALSE)) {
                    Toast.makeText(c.requireContext(), "Please select a channel to go ahead", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The clicked view is passed on to the handler built around the fragment.
                    new ReloadClickHandler(c).invoke(view);
                    return;
                }
            }
            case 10: {

                // Here target is the callback itself and argument is the channel item, so the
                // click just forwards that item.
                Function1<InspireChannelData, Unit> onClick = (Function1<InspireChannelData, Unit>)target;
                InspireChannelData it = (InspireChannelData)argument;

                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(it, "$this_toViewItem");
                onClick.invoke(it);
                return;

            }
            case 11: {
                SignupFormBinding binding = (SignupFormBinding)target;
                OnboardingContactFragment fragment = (OnboardingContactFragment) argument;
                Intrinsics.checkNotNullParameter(binding, "$this_setClickListeners");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CheckBox checkBox = binding.termsCheckBox;
                // The box is toggled in code and its state is read back after the toggle, so the
                // view model always receives the value now shown; e.g. an unchecked box sends
                // true.
                checkBox.setChecked(!checkBox.isChecked());
                fragment.getViewModel().setTermsAccepted(binding.termsCheckBox.isChecked());
                return;
            }
            case 12: {
                DisclaimerBindingBase binding = (DisclaimerBindingBase)target;
                OnboardingDisclaimerFragment fragment = (OnboardingDisclaimerFragment) argument;

                Intrinsics.checkNotNullParameter(binding, "$this_setClickListeners");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CheckBox checkBox = binding.acceptCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
                // Same toggle-then-read order as kind 11, applied to the disclaimer's accept box.
                fragment.getViewModel().setTermsAccepted(binding.acceptCheckBox.isChecked());
                return;
            }
            case 13: {
                OnboardingValidationFragment fragment = (OnboardingValidationFragment) target;
                OtpBindingBase binding = (OtpBindingBase) argument;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_setClickListeners");
                // The resend button's label is what gets submitted, with the fragment itself as
                // the second argument.
                fragment.getViewModel().submit(binding.resendButton.getText().toString(), fragment);
                return;
            }
            case 14: {
                FeedbackItem holder = (FeedbackItem) target;
                ShareScreenBaseBinding binding = (ShareScreenBaseBinding)argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_onBind");
                // The callback gets the holder's current item and the card view, both read at
                // click time rather than when the listener was created.
                Function2<FeedbackItemData, View, Unit> onItemClick = holder.onShare;
                FeedbackItemData item = holder.item;
                CardView cardView = binding.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
                onItemClick.invoke(item, cardView);
                return;
            }
            case 15: {
                CyteviaBinding binding = (CyteviaBinding)target;
                CyteviaFragment fragment = (CyteviaFragment)argument;
                Intrinsics.checkNotNullParameter(binding, "$this_onBindingCreated");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Input is trimmed first, e.g. "  yes " becomes "yes". Whitespace-only text trims
                // to length 0, and then the click does nothing.
                String inputText = kotlin.text.StringsKt.trim(String.valueOf(binding.inputField.getText())).toString();
                boolean negated = inputText.length() <= 0;
                if (!negated) {
                    CyteviaViewModel viewModel = fragment.getViewModel();
                    CyteviaState state = binding.cyteviaState;
                    CyteviaInput input = state != null ? state.input : null;
                    // The response is tied to the id of the current state's input. A missing state
                    // or input throws NullPointerException here, before anything is sent or
                    // cleared.
                    Intrinsics.checkNotNull(input);
                    viewModel.respond(new CyteviaResponse(input.id, inputText));
                    // The field is cleared and the keyboard hidden only after respond has been
                    // called, so the sent text has already been captured.
                    binding.inputField.setText("");
                    FragmentExtKt.hideKeyboardFor(fragment);
                }
                return;
            }
            default: {
                // Any kind other than 0 to 15 lands here, with the topics view holder as target
                // and its fragment as argument.
                TopicsFragment.TopicsViewHolder c = (TopicsFragment.TopicsViewHolder)target;
                TopicsFragment topicsFragment = (TopicsFragment)argument;
                Intrinsics.checkNotNullParameter(c, "this$0");
                Intrinsics.checkNotNullParameter(topicsFragment, "this$1");
                // Nothing happens unless the holder has a country and the fragment has a selection
                // callback. Both are read at click time.
                Country country = c.country;
                if(country == null) {
                    return;
                }
                Function1 function = topicsFragment.onCountrySelected;
                if(function == null) {
                    return;
                }
                function.invoke(country);
                return;
            }
        }
    }
}
