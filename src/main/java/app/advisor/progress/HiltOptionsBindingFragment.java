/*
 * Base for data-binding screens injected by Hilt through BecomeMwarriorOptionsInjector. Each
 * attach initialises the context wrapper, then injects this instance, as a
 * BecomeMwarriorOptionsFragment, through the component at most once. The component manager is
 * built lazily under componentLock. The wrapper and needsBaseContext are set together the first
 * time a context is needed, and later calls reuse them.
 */
package app.advisor.progress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.calvavo.adviser.become_a_mwarrior.BecomeMwarriorOptionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.view.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltOptionsBindingFragment<B extends ViewDataBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so a thread that sees it non-null also sees a fully built manager, which the
     * unlocked first check in generatedComponent relies on.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean needsBaseContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltOptionsBindingFragment(int i) {
        // The int is handed straight to the BaseBindingActivity constructor.
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.needsBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps the superclass context so that lookups through it reach this fragment's
            // component; runs only while the wrapper is still null.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            // The generated component must implement BecomeMwarriorOptionsInjector and this must
            // be a BecomeMwarriorOptionsFragment, or the casts below throw ClassCastException.
            this.injected = true;
            ((BecomeMwarriorOptionsInjector) generatedComponent()).injectOptions((BecomeMwarriorOptionsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context in a fragment wrapper, so views inflated through it get
        // this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // Only an existing wrapper is compared; a mismatch with the newly attached activity makes
        // checkState throw IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
