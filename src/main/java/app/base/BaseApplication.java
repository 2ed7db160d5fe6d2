/*
 * Hilt base application that owns the singleton component. The manager builds the component from
 * the generated builder, with this application as the context module, the first time it is
 * requested, and onCreate injects the application through it.
 */
package app.base;

import app.view.App;

import com.calvavo.CalvaVoApplication;
import com.calvavo.DaggerCalvaVoApplication_HiltComponents_SingletonC;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends App implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The supplier runs only when the manager first needs the component, not when this field is
   * initialised.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerCalvaVoApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
              .build();
        }
      });

  @Override
  public GeneratedComponentManager<Object> componentManager() {
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((CalvaVoApplication) this);
    // Injection runs first so that injected fields are already set when the superclass's onCreate
    // runs.
    super.onCreate();
  }
}
