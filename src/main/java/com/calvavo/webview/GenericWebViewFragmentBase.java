/*
 * Prepares the web view fragment for Hilt before its own code runs. On either attach path,
 * initContext wraps the host context once and injectOnce injects the fragment through
 * GenericWebViewFragmentInjector. The component comes from a FragmentComponentManager that is
 * built lazily on first request. Context and inflater requests return the Hilt-wrapped context,
 * and view models come from Hilt's factory.
 */
package com.calvavo.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import webpage.BaseWebFragment;

/**
 * Hilt base for the web view screen, in the form of the tree's other screen bases: it holds the fragment
 * component and injects the web view fragment once, on its first attach.
 */
public abstract class GenericWebViewFragmentBase extends BaseWebFragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper built by initContext on first attach; stays null until then.
     */
    public ContextWrapper wrappedContext;

    /**
     * Marked volatile so the double-checked creation below publishes the finished manager to
     * threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectOnce, which both onAttach overloads call; injection runs at most once for each
     * instance.
     */
    public boolean injected = false;

    public GenericWebViewFragmentBase(int layoutId) {
        super(layoutId);
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<Object> componentManager() {
        // Checked without the lock for speed, then again inside it, so only the first thread to
        // take the lock builds the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null only when neither a host context nor a wrapper exists. Once attached,
        // callers always get the same wrapper.
        if (super.getContext() == null && wrappedContext == null) {
            return null;
        }
        initContext();
        return wrappedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a second attach the existing wrapper must belong to the same activity. Otherwise this
        // fails rather than serving a context from a previous activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation also uses a Hilt-wrapped context, built around the inflater the superclass
        // returns.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void initContext() {
        // Only the first call wraps; later calls reuse it.
        if (wrappedContext == null) {
            wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public void injectOnce() {
        if (!injected) {
            // Flag first, then the injection call. The casts tie this base to
            // GenericWebViewFragment: another subclass throws ClassCastException on first attach.
            injected = true;
            ((GenericWebViewFragmentInjector) generatedComponent()).injectGenericWebViewFragment((GenericWebViewFragment) this);
        }
    }
}
