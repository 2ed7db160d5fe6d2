package app.home;

/**
 * HiltFragment.inject casts its generated component to this to inject a NewFeatureBottomSheet.
 */
public interface BaseFragmentInjector {
    void injectFragment(NewFeatureBottomSheet featureBottomSheet);
}
