/*
 * Gives this dialog fragment Hilt injection. On the first onAttach it wraps the host context, then
 * inject() asks the fragment component to fill in the dialog's fields. The fragment component is
 * built lazily and only once. getContext and onGetLayoutInflater hand out wrapped contexts so that
 * lookups and inflated views resolve through that component, and
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's factory. The wrapper
 * is built from super.getContext(), so it can only be made once the fragment is attached.
 */
package app.raltedex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.appcompat.app.AppCompatDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class that wraps the fragment context and injects the dialog's dependencies
 * when it is attached.
 */
public abstract class BaseHiltFragment extends AppCompatDialogFragment implements GeneratedComponentManager {

  /**
   * Built once by initContext and then kept. onAttach(Activity) checks that its activity matches
   * the one being attached.
   */
  public ContextWrapper contextWrapper;
  /**
   * Records whether the get-context fix flag is disabled. Before attach it is false, which makes
   * getContext return null instead of building a wrapper around a null base.
   */
  public boolean contextChecked;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * created by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContext() {
    // Only the first call creates the wrapper, so a second onAttach overload in the same attach
    // reuses it.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The injected flag limits injection to a single run even though both onAttach overloads call
   * this. The cast throws ClassCastException for any subclass that is not
   * RalteDexGuidelinesDialog.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((FeedbackSheetComponent) generatedComponent()).injectFeedbackSheet(
              (RalteDexGuidelinesDialog) this);
    }
  }

  @Override
  public final Object generatedComponent() {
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
    // If the flag was found disabled, a detached fragment still returns the wrapper it built
    // earlier rather than null.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The superclass inflater is wrapped so that views inflated here get a context tied to this
    // fragment's component.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity, which would leave contextWrapper still
    // pointing at the first one.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    inject();
  }
}
