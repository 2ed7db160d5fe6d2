/*
 * Connects a DialogFragment to Hilt. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager under a lock, and injects the fragment once through the
 * FragmentInjector entry point. getContext and the layout inflater hand out the wrapped context
 * instead of the raw one. The default ViewModel factory is replaced with Hilt's fragment factory.
 * Both onAttach overloads run the same wrap-then-inject sequence, so whichever one the framework
 * calls performs the single injection.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltInjectedFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix flag result. When it is true, getContext keeps returning the
     * wrapper even while the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Marked volatile so the unlocked first null check in the double-checked locking sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before the inject call, so a second onAttach, or a re-entrant call, never injects twice.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Does nothing once a wrapper exists, so the first wrapper is reused. onAttach(Activity)
        // checks that the wrapper still belongs to the same activity.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)this.generatedComponent()).inject((InjectableFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment has no base context and the flag check was false.
        // Otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters built from this fragment see the wrapped context, so views inflated here
        // resolve through the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper created earlier must belong to the same activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Same lazy creation as generatedComponent, sharing its lock, so both methods return one
        // manager instance.
        if (componentManager == null) {
            synchronized (this.lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
