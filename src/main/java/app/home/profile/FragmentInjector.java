/*
 * Hilt entry point on the fragment component that injects an ExpertBookingDialog's fields.
 */
package app.home.profile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
   void inject(ExpertBookingDialog fragment);
}
