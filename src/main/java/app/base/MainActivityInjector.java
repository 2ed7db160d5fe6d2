/*
 * Activity-component entry point that ActivityContextListener uses to inject a MainActivity's
 * fields once.
 */
package app.base;

import com.calvavo.MainActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {

  void injectMainActivity(MainActivity activity);

}
