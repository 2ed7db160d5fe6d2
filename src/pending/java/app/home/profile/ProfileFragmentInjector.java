package app.home.profile;

import com.calvavo.home.profile.ProfileFragment;

public interface ProfileFragmentInjector {
   /**
    * HiltBindingFragment.inject calls this at most once per fragment instance.
    */
   void inject(ProfileFragment fragment);
}
