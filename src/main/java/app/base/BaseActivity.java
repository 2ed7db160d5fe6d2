/*
 * Hilt base for the main activity. It lazily creates one ActivityComponentManager, registers a
 * listener that injects the activity once its context is available, and routes default view model
 * creation through Hilt's factory.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() gives other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Read and set by ActivityContextListener so that injection runs only once.
   */
  public boolean injected = false;

  public BaseActivity() {
    super();
    // Registered in the constructor so that it is in place before the context becomes available.
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<Object> componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superbFactory = super.getDefaultViewModelProviderFactory();
    // Hilt's factory serves @HiltViewModel classes and hands every other view model to the default one.
    return DefaultViewModelFactories.getActivityFactory(this, superbFactory);
  }
}
