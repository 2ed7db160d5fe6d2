/*
 * Adds Hilt dependency injection to the wallet transactions screen. onAttach first sets up a
 * wrapped context, then injects WalletTransactionsFragment through the
 * TransactionsFragmentInjector entry point. That entry point comes from a component manager
 * created on first use. The wrapped context is what getContext returns and what the layout
 * inflater uses, and Hilt's factory becomes the default view-model factory. Injection happens at
 * most once per instance.
 */
package wallet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calvavo.profile.WalletTransactionsFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.view.BaseBindingActivity;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class TransactionsFragmentBase<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
    /**
     * Set on the first initContext call and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the get-context fix flag result. If it is false and the base context is null,
     * getContext reports null.
     */
    public boolean contextAttached;

    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public TransactionsFragmentBase(int layoutResID) {
        super(layoutResID);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field together with the lock guarantees a single FragmentComponentManager,
        // even when two threads call this concurrently.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        // Builds the wrapper lazily if onAttach has not run yet but a base context is present.
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so the two onAttach overloads together inject only once.
            injected = true;
            // Needs the generated component to implement TransactionsFragmentInjector. If this
            // instance is not a WalletTransactionsFragment, the cast on the next line throws
            // ClassCastException.
            TransactionsFragmentInjector injector = (TransactionsFragmentInjector) generatedComponent();
            injector.inject((WalletTransactionsFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that resolves through this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists for an activity other than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
