/*
 * Base class for data-binding settings screens that Hilt injects. It works like the other Hilt
 * fragment bases. ensureWrapperContext wraps the host context once. injectFragment lazily gets the
 * component through generatedComponent and passes the instance to SettingsFragmentInjector.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route through Hilt so
 * they resolve against this fragment's component. Both onAttach overloads repeat the setup, and
 * the null wrapper check and injected flag make the repeats harmless.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calvavo.settings.SettingsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingSettingsFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {

    public ContextWrapper wrapperContext;
    public boolean isContextReady;
    /**
     * Volatile and built lazily under componentLock, so concurrent callers of generatedComponent
     * share a single manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so only the first attach callback injects.
     */
    public boolean injected = false;


    public HiltBindingSettingsFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops a thread that lost the race from creating a
        // second manager.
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
        // Returns null only when there is no host context and isContextReady is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !isContextReady) {
            return null;
        }
        ensureWrapperContext();
        return wrapperContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory builds Hilt view models itself and hands other classes to the
        // factory from the superclass.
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
        if (wrapperContext == null) {
            wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isContextReady holds the Hilt flag that keeps getContext returning the wrapper after
            // the host context goes away.
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {

        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector =
                    ((SettingsFragmentInjector) generatedComponent());
            // The cast requires the instance to be a SettingsFragment; any other subclass throws
            // ClassCastException here.
            injector.injectSettingsFragment((SettingsFragment) this);


        }

    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = wrapperContext;
        // Passes when no wrapper exists yet, or when the existing wrapper belongs to this same
        // activity; attaching to a different activity fails the check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureWrapperContext();
        injectFragment();
    }
}
