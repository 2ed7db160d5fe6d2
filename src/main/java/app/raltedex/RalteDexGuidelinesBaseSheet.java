/*
 * Handles Hilt setup for RalteDexGuidelinesBottomSheet in the same way. The host context is
 * wrapped on attach, the component manager is created lazily under a lock, and members are
 * injected once through GuidelinesSheetComponent. Contexts returned from getContext and the layout
 * inflater are wrapped against this sheet. Each onAttach calls super before building the wrapper,
 * so the base context is already set.
 */
package app.raltedex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Bottom-sheet twin of RalteDexBaseFragment, injecting RalteDexGuidelinesBottomSheet through
 * GuidelinesSheetComponent.
 */
public abstract class RalteDexGuidelinesBaseSheet extends BaseBottomSheet implements GeneratedComponentManager {
  /**
   * Created on the first attach or getContext call and kept afterwards.
   */
  public ContextWrapper contextWrapper;
  /**
   * Taken from the flag helper when the wrapper is made. When true, getContext still returns the
   * wrapper after the base context goes null.
   */
  public boolean disableGetContext;
  /**
   * Stops the second onAttach overload from injecting a second time.
   */
  public boolean injected;
  /**
   * Volatile so that readers outside the lock never see a half-built manager.
   */
  public volatile FragmentComponentManager componentManager = null;
  public final Object componentLock = new Object();

  public RalteDexGuidelinesBaseSheet() {
    this.injected = false;
  }

  public final void initContextWrapper() {
    // Runs only once, so later context changes do not rebuild the wrapper.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked once without the lock and again inside it, so exactly one manager is created even
    // under concurrent calls.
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
    // Null only when the base context is null and the flag is false. Otherwise the wrapper is
    // built if needed and returned.
    if (super.getContext() == null && !this.disableGetContext) {
      return null;
    }
    initContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt-annotated view models be created for this sheet.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Marked before injecting, so re-entering during injection cannot repeat it.
    if (!this.injected) {
      this.injected = true;
      ((GuidelinesSheetComponent) generatedComponent()).injectGuidelinesSheet((RalteDexGuidelinesBottomSheet) this);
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
    // Rewrapping the inflater gives inflated views access to this sheet's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails with the message when an existing wrapper belongs to a different activity, because the
    // sheet may not be reattached elsewhere.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
