package app.base;

import com.calvavo.CalvaVoApplication;

/**
 * Component contract that fills the injected fields of the application.
 */
public interface ApplicationInjector {

  void injectApplication(CalvaVoApplication app);

}
