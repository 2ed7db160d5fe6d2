/*
 * Adds Hilt field injection to a BaseBottomSheet fragment. On attach it wraps the host context
 * with this fragment's component, then injects the concrete ResendCopyDialog once through
 * FragmentEntryPoint. One FragmentComponentManager, created on first use, backs generatedComponent
 * and componentManager alike. getContext, the inflater and the view-model factory all hand out
 * Hilt-aware objects.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBottomSheet;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseBottomSheet implements dagger.hilt.internal.GeneratedComponentManagerHolder
{

    public ContextWrapper contextWrapper;
    /**
     * True when Hilt's FragmentGetContextFix is disabled; getContext then keeps returning the
     * cached wrapper after detach.
     */
    public boolean contextReady;
    /**
     * Volatile so threads reading it without the lock see a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContext()
    {
        if (contextWrapper == null)
        {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment through its component only once
    public void inject()
    {
        if (!injected)
        {
            // Setting the flag first makes re-entry skip injection, and a failed injection is
            // never retried. The cast requires this object to be a ResendCopyDialog.
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).injectFragment((ResendCopyDialog) HiltFragment.this);
        }
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext()
    {
        // Without a host context and with the fix enabled, this returns null instead of wrapping
        // null.
        if (super.getContext() == null && !contextReady)
        {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped so inflated views can reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Rejects a re-attach to a different activity, because the wrapper from the first attach
        // is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContext();
        inject();
    }

    /**
     * Shares the one manager with generatedComponent, using the same double-checked creation under
     * componentLock.
     */
    @Override
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
