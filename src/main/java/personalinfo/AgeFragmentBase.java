/*
 * Hilt base for the personal info age step fragment. Either onAttach overload first wraps the host
 * context together with this fragment, then injects the PersonalInfoAgeFragment once through
 * AgeFragmentInjector. The injector comes from a per-fragment component whose manager is created
 * lazily under a lock. Layout inflation and default view models also go through Hilt.
 */
package personalinfo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;

import com.calvavo.profile.personalinfo.PersonalInfoAgeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AgeFragmentBase<B extends ViewDataBinding> extends PersonalInfoStepFragment<B> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean hiltContext;

  /**
   * Volatile, paired with the lock, so that the double-checked creation in generatedComponent()
   * publishes a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public AgeFragmentBase(int layout) {
    super(layout);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach the wrapper is only returned when the flag is set
    if (super.getContext() == null && !hiltContext) {
      return null;
    }
    // Reaching this line with a null host context means hiltContext is true, which is only set
    // after the wrapper exists, so the earlier wrapper is returned.
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only on the first call, since later calls find the wrapper already built.
      hiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      // Set before injecting, so the second onAttach overload to run during the same attach skips
      // injection.
      injected = true;
      ((AgeFragmentInjector) generatedComponent()).injectAgeFragment((PersonalInfoAgeFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated by this fragment a context that can reach its
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment is attached again to a different activity than
    // the one its wrapper was built for.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectFragment();
  }
}
