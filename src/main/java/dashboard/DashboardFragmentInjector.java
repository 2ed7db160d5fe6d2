/*
 * Hilt entry point on the fragment component through which the dashboard fragment receives its
 * field injection.
 */
package dashboard;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.home.dashboard.DashboardFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DashboardFragmentInjector {

  void inject(DashboardFragment object);

}
