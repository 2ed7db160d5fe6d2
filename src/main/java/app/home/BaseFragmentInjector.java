/*
 * Hilt entry point in the fragment component that injects members into a NewFeatureBottomSheet.
 */
package app.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseFragmentInjector {
    void injectFragment(NewFeatureBottomSheet featureBottomSheet);
}
