/*
 * Base data-binding fragment that joins Hilt's fragment component. generatedComponent lazily
 * builds one FragmentComponentManager, and initContext wraps the host context once. getContext,
 * onGetLayoutInflater and both onAttach overloads go through that wrapper. On attach, inject takes
 * members from the component through HomeFragmentInjector and casts this to HomeFragment, so a
 * subclass that is not a HomeFragment throws ClassCastException when attached.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.BaseBindingFragment;

import com.calvavo.home.HomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

@SuppressWarnings("all")
public abstract class HiltBindingFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;
  /**
   * When set, getContext() returns the wrapped context even while super.getContext() is null.
   */
  public boolean disableGetContext;
  /**
   * volatile so the unlocked read in generatedComponent sees a fully built manager published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before injecting, so a second onAttach call (either overload) skips injection.
   */
  public boolean injected = false;

  public HiltBindingFragment(int layoutId) {
    super(layoutId);
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two threads that both saw null from building two managers.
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
    // With no host context and the flag clear, this returns null like a detached fragment and
    // builds no wrapper.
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
    // Gives inflated views a context tied to this fragment, so Hilt can reach the fragment
    // component from them.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because no wrapper exists yet; a later attach to an activity other
    // than the wrapped one throws IllegalStateException with this message.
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
      ((HomeFragmentInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    }
  }
}
