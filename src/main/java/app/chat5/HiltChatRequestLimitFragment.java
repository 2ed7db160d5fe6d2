/*
 * Base fragment that connects the chat request limit screen to dependency injection. It wraps its
 * Context so lookups reach a per-fragment component, builds that component on first demand, and
 * injects the concrete fragment once it is attached. onAttach runs initContext before injectOnce,
 * so the wrapper exists before generatedComponent is used. getContext, the layout inflater and the
 * default ViewModel factory all go through the same component manager.
 */
package app.chat5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.calvavo.home.chatrequests.steps.ChatRequestLimitFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltChatRequestLimitFragment<B extends ViewDataBinding> extends ChatRequestBaseFragment<B>
    implements GeneratedComponentManager {

  /**
   * Wrapper around the host Context, built once in initContext and never cleared here, so every
   * later call reuses it.
   */
  public ContextWrapper wrappedContext2;
  /**
   * True when the get-context fix flag reports disabled; then getContext keeps returning the
   * cached wrapper even after the host Context becomes null.
   */
  public boolean contextReady2;

  /**
   * Volatile so that a thread seeing it non-null outside the lock also sees a fully built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager2;

  public final Object componentLock2 = new Object();

  /**
   * Set before injection starts, so the two onAttach overloads, which both call injectOnce, inject
   * at most once per instance.
   */
  public boolean injected2 = false;

  public HiltChatRequestLimitFragment(int layout) {
    super(layout);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager2 == null) {
      synchronized (componentLock2) {
        if (componentManager2 == null) {
          componentManager2 = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager2.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and contextReady is still false, so callers get
    // null instead of a wrapper around nothing.
    if (super.getContext() == null && !contextReady2) {
      return null;
    }
    initContext();
    return wrappedContext2;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is consulted first and super's factory is kept as the fallback, so
    // injectable ViewModels get their dependencies and the rest still resolve.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when initContext wraps it.
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views inflated for this fragment resolve dependencies from
    // the same component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (wrappedContext2 == null) {
      wrappedContext2 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectOnce() {
    // The cast below throws ClassCastException unless this instance really is a
    // ChatRequestLimitFragment.
    if (!injected2) {
      injected2 = true;
      ((ChatRequestLimitInjector) generatedComponent()).injectLimitFragment(
          (ChatRequestLimitFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext2 = this.wrappedContext2;
    // A wrapper that already exists must belong to this same activity. Because the wrapper is
    // never rebuilt, attaching to a new activity would otherwise leave the fragment serving the
    // old activity's context.
    Preconditions.checkState(
        wrappedContext2 == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
