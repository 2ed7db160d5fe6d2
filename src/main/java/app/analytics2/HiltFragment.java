/*
 * Base class for bottom sheets that Hilt injects through the fragment component.
 * ensureWrapperContext wraps the host context once. injectFragment then lazily gets the component
 * via generatedComponent and injects the instance through ChatsBottomSheetInjector. Context,
 * layout inflation and default view-model creation are all routed through Hilt. The wrapper, the
 * volatile manager and the injected flag are the state these methods share, and the attach check
 * rejects reuse across activities.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.BaseBottomSheet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseBottomSheet implements GeneratedComponentManager  {

    public ContextWrapper wrapperContext;
    public boolean isContextReady;
    /**
     * Published through volatile and created once under componentLock in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureWrapperContext() {
        if (wrapperContext == null) {
            // Uses the host context from the superclass, so it must run after super.onAttach has
            // supplied one.
            wrapperContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {

        if (!injected) {
            // Marked first so that a second attach callback on the same instance does not inject
            // again.
            injected = true;
            ChatsBottomSheetInjector injector =
                    ((ChatsBottomSheetInjector) generatedComponent());
            // The instance must be a NotificationSettingsBottomSheet for this cast to succeed.
            injector.injectBottomSheet((NotificationSettingsBottomSheet) this);
        }

    }

    @Override
    public final Object generatedComponent() {

        // Double-checked locking keeps the common path lock-free once the manager exists.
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
        // With no host context and isContextReady false, callers get null rather than an empty
        // wrapper.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives inflated views a context backed by this bottom sheet's
        // component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = wrapperContext;
        // Fails if the sheet already holds a wrapper from a different activity, so one instance
        // cannot be attached to two activities.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureWrapperContext();
        injectFragment();
    }

}
