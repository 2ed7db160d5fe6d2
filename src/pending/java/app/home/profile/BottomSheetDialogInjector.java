package app.home.profile;

public interface BottomSheetDialogInjector {
   /**
    * HiltBottomSheetDialogFragment.inject calls this at most once per fragment instance.
    */
   void inject(OrgIdBottomSheetFragment fragment);
}
