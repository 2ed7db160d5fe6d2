/*
 * Click handler on the profile screen that logs an analytics event and navigates to a
 * become-a-warrior destination. The destination is chosen from two flags fixed when the listener
 * is built.
 */
package app.home.profile;

import android.view.View;

import app.navigation.destinations.BecomeAMwarriorOptionsDestination;

import app.navigation.destinations.BecomeAMwarriorProgressDestination;

import app.view.FragmentExtKt;

import com.calvavo.home.profile.ProfileFragment;

public final class ProfileWarriorClickListener implements View.OnClickListener {
   public final boolean showOptions;
   public final ProfileFragment fragment;
   public final boolean showProgress;

   public ProfileWarriorClickListener(boolean showOptions, ProfileFragment fragment, boolean showProgress) {
      this.showOptions = showOptions;
      this.fragment = fragment;
      this.showProgress = showProgress;
   }

   /**
    * The options flag wins over progress. With both flags false the click logs nothing and does
    * not navigate. With both true it goes only to the options destination.
    */
   public final void onClick(View it) {
      boolean showOptions = this.showOptions;
      ProfileFragment fragment = this.fragment;
      boolean showProgress = this.showProgress;
      int zero = ProfileFragment.ZERO_INT;
      if (showOptions) {
         fragment.homeProfileAnalyticsLogger.analyticsRepository.logEvent("app.home.profile.BecomeMWarriorOptions", null);
         FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorOptionsDestination.INSTANCE, null);
      } else if (showProgress) {
         // This branch logs the same event name as the options branch but navigates to the
         // progress destination.
         fragment.homeProfileAnalyticsLogger.analyticsRepository.logEvent("app.home.profile.BecomeMWarriorOptions", null);
         FragmentExtKt.navigateWithAction(fragment, BecomeAMwarriorProgressDestination.INSTANCE, null);
      }

   }
}
