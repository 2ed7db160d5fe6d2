package app.base;

import app.view.App;

import com.calvavo.CalvaVoApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends App implements ng.b_2 {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {});

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((CalvaVoApplication) this);
    super.onCreate();
  }
}
