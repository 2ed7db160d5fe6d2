/*
 * Hilt plumbing for a screen built on BaseBindingActivity. When it is attached, it wraps the base
 * context in a Hilt context wrapper. It then injects itself once through the
 * NotificationsFragmentInjector entry point, which it gets from a lazily created
 * FragmentComponentManager. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt. The wrapper must exist before injection, so both onAttach overloads call
 * initContextWrapper before injectFragment.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calvavo.home.notification.NotificationsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.view.BaseBindingActivity;

public abstract class HiltBindingFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Holds the result of the FragmentGetContextFix check. When it is false and the base context
     * is null, getContext returns null.
     */
    public boolean contextInjected;
    /**
     * This field is volatile because it is read outside the lock in the double-checked creation
     * below.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * Both onAttach overloads call injectFragment, and this flag makes the injection happen at
     * most once.
     */
    public boolean injected;

    public HiltBindingFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper and reads the flag only on the first call. Later calls do nothing, so
     * the wrapper keeps the context it was first given.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: when two threads race, only one FragmentComponentManager is
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When detached with the flag false, this returns null. Otherwise it returns the Hilt
        // wrapper, creating it if needed.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so ViewModels come from Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectFragment() {
        // The cast to NotificationsFragment throws for any subclass that is not a
        // NotificationsFragment.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).inject((NotificationsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is rebuilt on a Hilt wrapper, so inflated views can reach the fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // When a wrapper already exists, attaching to a different activity fails this check with
        // an IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        // Uses the same lazy, lock-guarded creation as generatedComponent, so both methods return
        // the same manager.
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
