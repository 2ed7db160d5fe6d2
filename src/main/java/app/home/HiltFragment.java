/*
 * Bottom-sheet counterpart of the Hilt binding fragment: it builds the component manager lazily
 * and once, wraps the host context and inflater, and injects members on attach. inject goes
 * through BaseFragmentInjector and casts this to NewFeatureBottomSheet, so any other subclass
 * throws ClassCastException when attached.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

@SuppressWarnings("all")
public abstract class HiltFragment extends BaseBottomSheet implements GeneratedComponentManager {
  
  public ContextWrapper contextWrapper;
  /**
   * When set, getContext() returns the wrapped context even while super.getContext() is null.
   */
  public boolean disableGetContext;
  /**
   * volatile so a manager created under componentLock is seen fully built by the unlocked first
   * check.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps injection to one run even though both onAttach overloads call inject.
   */
  public boolean injected = false;
  
  
  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two racing threads from each creating a manager.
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
    // Before attach and with the flag clear, returns null instead of building a wrapper around a
    // missing context.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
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
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context the wrapper is built on, and only on that first build.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a context that leads back to this fragment's component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the cached wrapper belongs to a different activity from the one now attaching; a
    // first attach passes since the wrapper is still null.
    dagger.hilt.internal.Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseFragmentInjector) generatedComponent()).injectFragment((NewFeatureBottomSheet) this);
    }
  }
}
