/*
 * Sets up Hilt for RalteDexFragment. On either onAttach overload, the host context is wrapped once
 * and the component is created lazily under a lock. Members are then injected once through
 * RalteDexCallback. getContext and onGetLayoutInflater hand out contexts wrapped against this
 * object, so lookups and inflated views reach the same component. Both onAttach overloads call
 * super first, so super.getContext() is available when the wrapper is built.
 */
package app.raltedex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.calvavo.raltedex.RalteDexFragment;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Supplies a wrapped context, a lazily built component and one-time member injection to
 * RalteDexFragment.
 */
public abstract class RalteDexBaseFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
  /**
   * Null until the first attach or getContext call builds it, then reused.
   */
  public ContextWrapper contextWrapper;
  /**
   * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
   * if the base context has become null.
   */
  public boolean disableGetContext;
  /**
   * Both onAttach overloads call inject, and this flag keeps injection to a single run.
   */
  public boolean injected;
  /**
   * Volatile so that the double-checked read in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager = null;
  public final Object componentLock = new Object();

  public RalteDexBaseFragment(int i) {
    super(i);
    this.injected = false;
  }

  public final void initContextWrapper() {
    // The wrapper and the flag are set together only on the first call.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the common path skips the lock, and the second check inside stops
    // two threads from each building a manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null if the base context is null and the flag is false. Otherwise it returns the
    // wrapper, building it first if needed.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt view models can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the component call, so a nested inject call during injection does
    // nothing.
    if (!this.injected) {
      this.injected = true;
      ((RalteDexCallback) generatedComponent()).onRalteDexEvent((RalteDexFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // The inflater is rebuilt on a wrapped context so views inflated through it see this
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A second attach must find an existing wrapper bound to the same activity. Otherwise
    // checkState fails with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
