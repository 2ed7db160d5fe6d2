package app.home.profile;

public interface SheetFragmentInjector {
   /**
    * HiltSheetFragment.inject calls this at most once per fragment instance.
    */
   void inject(SheetFragment fragment);
}
