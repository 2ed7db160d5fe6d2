package app.home.profile;

public interface FragmentInjector {
   /**
    * HiltFragment.inject calls this at most once per fragment instance.
    */
   void inject(ExpertBookingDialog fragment);
}
