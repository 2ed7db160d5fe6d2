/*
 * Click handler on the profile screen that chooses one of three become-a-warrior destinations from
 * flags captured at construction. It logs a matching analytics event before navigating.
 */
package app.home.profile;

import android.view.View;

import app.navigation.destinations.BecomeAMwarriorCongratulationDestination;

import app.navigation.destinations.BecomeAMwarriorOptionsDestination;

import app.navigation.destinations.BecomeAMwarriorProgressDestination;

import app.view.FragmentExtKt;

import com.calvavo.home.profile.ProfileFragment;

public final class ProfileWarriorStepClickListener implements View.OnClickListener {
   public final boolean showOptions;
   public final ProfileFragment fragment;
   public final boolean showProgress;
   public final boolean showCongratulations;

   public ProfileWarriorStepClickListener(boolean showOptions, ProfileFragment fragment, boolean showProgress, boolean showCongratulations) {
      this.showOptions = showOptions;
      this.fragment = fragment;
      this.showProgress = showProgress;
      this.showCongratulations = showCongratulations;
   }

   /**
    * Flags are checked in priority order: options, then progress, then congratulations. For
    * example, progress=true and congratulations=true leads only to the progress screen. With all
    * three false the click does nothing.
    */
   public final void onClick(View it) {
      boolean showOptions = this.showOptions;
      ProfileFragment fragment = this.fragment;
      boolean showProgress = this.showProgress;
      boolean showCongratulations = this.showCongratulations;
      int zero = ProfileFragment.ZERO_INT;
      // Each branch logs before navigating, so the event is recorded even if navigation fails
      // afterwards.
      if (showOptions) {
         fragment.homeProfileAnalyticsLogger.analyticsRepository.logEvent("app.home.profile.BecomeMWarriorOptions", null);
         FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorOptionsDestination.INSTANCE, null);
      } else if (showProgress) {
         fragment.homeProfileAnalyticsLogger.analyticsRepository.logEvent("app.home.profile.BecomeMWarriorProgress", null);
         FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorProgressDestination.INSTANCE, null);
      } else if (showCongratulations) {
         fragment.homeProfileAnalyticsLogger.analyticsRepository.logEvent("app.home.profile.BecomeMWarriorCongratulations", null);
         FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorCongratulationDestination.INSTANCE, null);
      }

   }
}
