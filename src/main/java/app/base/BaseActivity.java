package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity implements ng.b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public BaseActivity() {
    super();
    // Registered in the constructor so that injection runs as soon as a context is available,
    // before onCreate.
    addOnContextAvailableListener(new ActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking; the field is volatile so other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superbFactory = super.getDefaultViewModelProviderFactory();
    lg.a_2.c_2 factoryProvider =
        ((lg.a_2.a_3) d7.i_2.c(this, lg.a_2.a_3.class)).a();
    Objects.requireNonNull(factoryProvider);
    // Intent extras are passed when an intent exists, otherwise null.
    return factoryProvider.a(this, getIntent() != null ? getIntent().getExtras() : null, superbFactory);
  }
}
