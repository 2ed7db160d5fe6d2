/*
 * Gives a data-binding fragment its Hilt dependency graph. The fragment component is created
 * lazily on first request, the host context is wrapped so lookups go through this fragment's
 * component, and injection runs once when the fragment first attaches. Both attach callbacks build
 * the wrapper before injecting, and getContext and the layout inflater hand out wrapped contexts
 * rather than the raw host one. Injection goes through ConversationListFragmentInjector, so the
 * concrete subclass must be a ConversationListFragment or the cast fails on first attach.
 */
package app.conversations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingFragment;
import com.calvavo.home.conversations.ConversationListFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltConversationListBaseFragment<B extends ViewDataBinding>  extends BaseBindingFragment<B> implements
    GeneratedComponentManager {
  /**
   * Volatile so the unlocked first read in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltConversationListBaseFragment(int layoutId) {
    super(layoutId);
  }
  /**
   * Double-checked locking: the lock is taken only while no manager exists, and the second null
   * check keeps two threads from each building one.
   */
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

  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built; true means getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  public boolean useFragmentContext;

  /**
   * Returns null only when there is no host context and useFragmentContext is false; otherwise the
   * wrapper is built on demand, or the one built earlier is returned, even after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !useFragmentContext) {
      return null;
    }
    createContextWrapper();
    return contextWrapper;
  }

  /**
   * Hilt's factory sits in front of the default one, so view models Hilt knows are built by it and
   * the rest by the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds the wrapper and reads the flag only once; later calls, even with a new host context,
   * keep the first values.
   */
  public final void createContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectOnce() {
    // Both onAttach overloads may run for one attach; setting the flag before injecting means the
    // entry point is called only on the first.
    if (!injected) {
      injected = true;
      ((ConversationListFragmentInjector) this.generatedComponent()).injectConversationList((ConversationListFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    createContextWrapper();
    injectOnce();
  }

  /**
   * The inflater is wrapped too, so views inflated for this fragment resolve to its component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Rejects a second attach to a different activity, because the wrapper already built belongs to
   * the first one; checkArgument throws when the condition is false.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkArgument(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createContextWrapper();
    injectOnce();
  }
}
