/*
 * Base for the onboarding validation fragment that connects it to dependency injection. It lazily
 * builds a per-fragment component, wraps the host Context and layout inflater so dependency
 * lookups reach it, and injects OnboardingValidationFragment once when attached. initContext
 * always precedes injectOnce in attach, so the wrapper is in place first. ViewModels are created
 * through a factory that asks the same component first.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;
import dagger.hilt.internal.Preconditions;
import com.calvavo.onboarding.OnboardingValidationFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseValidationBindingFragment<B extends ViewDataBinding> extends BaseBindingActivity<B>
    implements GeneratedComponentManager {

  /**
   * Wrapper built once from super.getContext(); it is reused on every later call and never reset
   * here.
   */
  public ContextWrapper wrappedContext;
  /**
   * When the get-context fix flag is true, getContext keeps returning the cached wrapper even
   * after the host Context becomes null.
   */
  public boolean contextReady;

  /**
   * Volatile lets generatedComponent skip the lock once creation is done without seeing a
   * half-built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting so that the two onAttach overloads together inject only once.
   */
  public boolean injected = false;

  public BaseValidationBindingFragment(int layoutResID) {
    super(layoutResID);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned while the fragment has no host Context and the flag is false.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return wrappedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried first, with super's factory as the fallback for the remaining
    // ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first so that initContext has a host Context to wrap.
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped so inflated views resolve dependencies from this
    // fragment's component.
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContext() {
    if (wrappedContext == null) {
      wrappedContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectOnce() {
    // The cast requires this instance to be an OnboardingValidationFragment; any other subclass
    // throws here.
    if (!injected) {
      injected = true;
      ((ValidationFragmentInjector) generatedComponent()).injectValidationFragment(
          (OnboardingValidationFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.wrappedContext;
    // Any existing wrapper must resolve to the attaching activity; since it is never rebuilt, a
    // retained fragment would otherwise keep the old activity.
    Preconditions.checkState(
        wrappedContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }
}
