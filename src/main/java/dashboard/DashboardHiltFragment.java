/*
 * Supplies the Hilt plumbing for the dashboard fragment. A fragment component is created on first
 * request and cached, and the base context is wrapped once so that getContext and inflated views
 * see that component. The default view model factory comes from Hilt, and the dashboard fragment
 * is field-injected once when attached. Either onAttach overload may run first, and both end in
 * ensureContextWrapper and then inject.
 */
package dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;
import dagger.hilt.internal.Preconditions;
import com.calvavo.home.dashboard.DashboardFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class DashboardHiltFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  public boolean contextInitialized;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public DashboardHiltFragment(final int layoutId) {
    super(layoutId);
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // The volatile read avoids locking after the first creation, and the re-check inside the lock
    // keeps a single manager when threads race.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the base context is gone and contextInitialized is false; otherwise
    // it returns the cached wrapper, creating it if needed.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag result decides whether getContext may keep returning the wrapper after the base
      // context becomes null.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // Marked first so the second onAttach overload skips injection; the cast fails with
      // ClassCastException unless this is a DashboardFragment.
      injected = true;
      ((DashboardFragmentInjector) generatedComponent()).inject(((DashboardFragment) this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so that views inflated by this fragment carry the Hilt
    // component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
