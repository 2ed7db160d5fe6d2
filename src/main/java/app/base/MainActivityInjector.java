package app.base;

import com.calvavo.MainActivity;

/**
 * Component contract that fills the injected fields of MainActivity.
 */
public interface MainActivityInjector {

  void injectMainActivity(MainActivity activity);

}
