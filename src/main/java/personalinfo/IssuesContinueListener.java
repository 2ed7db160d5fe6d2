/*
 * Handles the continue click on the personal info issues step. It logs the CTA click, then
 * navigates onward with slide transitions. ageTagged picks both the analytics section string and
 * the next destination.
 */
package personalinfo;

import android.view.View;

import app.view.FragmentExtKt;
import app.navigation.destinations.PersonalInfoAgeDestination;
import app.navigation.destinations.PersonalInfoIntroRoute;
import wallet.AnalyticsTracker;
import wallet.ScreenTransitions;

import com.calvavo.profile.personalinfo.PersonalInfoIssuesFragment;

public final class IssuesContinueListener implements View.OnClickListener {
    public final PersonalInfoIssuesFragment fragment;
    public final boolean ageTagged;

    public IssuesContinueListener(PersonalInfoIssuesFragment fragment, boolean ageTagged) {
        this.fragment = fragment;
        this.ageTagged = ageTagged;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoIssuesFragment fragment = this.fragment;
        boolean ageTagged = this.ageTagged;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker logger = fragment.profileAnalyticsLogger;
        // The logger is an injected property, so a click before injection throws
        // UninitializedPropertyAccessException.
        if (logger == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("profileAnalyticsLogger");
            throw null;
        }
        logger.logCtaClicked(true, "continue", fragment.getScreen().getRoute(), ageTagged ? "app.onboarding.personalinfo.agetag" : "app.onboarding.personalinfo", false);

        // true goes to the age step and false to the intro route, matching the section logged just
        // above.
        FragmentExtKt.navigateWithAction(fragment, ageTagged ? PersonalInfoAgeDestination.INSTANCE : PersonalInfoIntroRoute.INSTANCE, ScreenTransitions.slideTransitions);
    }
}
