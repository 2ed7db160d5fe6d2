package dashboard;

import com.calvavo.home.dashboard.DashboardFragment;

/**
 * generatedComponent() is cast to this interface to inject DashboardFragment.
 */
public interface DashboardFragmentInjector {

  void inject(DashboardFragment object);

}
