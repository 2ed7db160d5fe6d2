/*
 * Base for binding-backed screens that take part in Hilt injection. On attach it builds a Hilt
 * context wrapper around the host context, lazily creates a single FragmentComponentManager, and
 * injects fields once through the FragmentInjector entry point. getContext and onGetLayoutInflater
 * hand out that wrapper, so views and lookups resolve through the fragment component. The
 * ViewModel factory is also routed through Hilt. The wrapper must exist before injection, which is
 * why both onAttach overloads call ensureContextWrapper ahead of injectIfNecessary.
 */
package app.channel.posts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;

import com.calvavo.inspire.InspireFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BindingHiltFragment<B extends ViewDataBinding> extends BaseBindingActivity<B>
        implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call, then kept and reused for the life of the
   * instance.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when Hilt reports its getContext fix as disabled. In that case getContext keeps returning
   * the wrapper even after the host context is gone.
   */
  public boolean isParentContext;

  public boolean injected = false;

  public BindingHiltFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  // Wraps the inflater so that inflated views see this fragment's Hilt context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails this check, because the wrapper built on the
    // first attach still wraps the old activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached instance reports null as usual. The wrapper itself is kept,
    // so a later attach reuses it rather than rebuilding.
    if (super.getContext() == null && !isParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets callers skip the lock once the manager
    // exists, and the second null test stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** The manager [generatedComponent] builds on first use. */
  @Override
  public final GeneratedComponentManager<Object> componentManager() {
    // Called only for its side effect, so the field returned next is non-null.
    generatedComponent();
    return componentManager;
  }

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;

  public final void ensureContextWrapper() {
    // Both values come from the host context present on the first call and are never refreshed
    // afterwards.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before injecting, so calls from both onAttach overloads inject at most
      // once, and a failed injection is not retried. The casts mean a subclass that is not an
      // InspireFragment fails with ClassCastException on first attach.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((InspireFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default, which stays the fallback for view models Hilt
    // does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

}
