/*
 * Base class for data-binding screens that get their dependencies from Hilt's fragment component.
 * On attach, ensureWrapperContext builds a context wrapper tied to this instance once, then
 * injectFragment obtains the component through generatedComponent and passes the instance to
 * MwarriorProgressInjector for member injection. getContext, the layout inflater and the default
 * view-model factory all go through Hilt, so code using them sees this fragment's component. The
 * wrapper, the lazily built component manager and the injected flag are per-instance state shared
 * by these methods.
 */
package app.advisor.progress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorProgressFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingProgressFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {

    public ContextWrapper wrapperContext;
    public boolean isContextReady;
    /**
     * Built at most once, under componentLock; volatile so the unlocked null check in
     * generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so any later attach callback skips injecting a second time.
     */
    public boolean injected = false;


    public HiltBindingProgressFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check avoids locking once the manager exists, and the
        // second stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Hands out the Hilt context wrapper instead of the plain host context.
    @Override
    public Context getContext() {
        // Before attach the host context is null and this returns null; if isContextReady was set,
        // the wrapper is returned even after super.getContext() becomes null.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        ensureWrapperContext();
        return wrapperContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureWrapperContext();
        injectFragment();
    }

    public final void ensureWrapperContext() {
        // Runs only once per instance; both onAttach overloads call it, and the null check turns
        // repeat calls into no-ops.
        if (wrapperContext == null) {
            wrapperContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the Hilt flag that lets getContext keep handing out the wrapper when the
            // host context is gone.
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {

        if (!injected) {
            injected = true;
            MwarriorProgressInjector injector =
                    ((MwarriorProgressInjector) generatedComponent());
            // The instance must be a BecomeMwarriorProgressFragment, or this cast throws
            // ClassCastException.
            injector.injectMwarriorProgressFragment((BecomeMwarriorProgressFragment) this);


        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive a context wrapped around this fragment's
        // component.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = wrapperContext;
        // The first attach has no wrapper and passes; a later attach passes only if the wrapper's
        // activity is the same activity, otherwise checkState fails with the message below.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureWrapperContext();
        injectFragment();
    }
}
