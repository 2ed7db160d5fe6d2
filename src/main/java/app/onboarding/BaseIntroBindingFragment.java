/*
 * Base for the onboarding intro fragment that plugs it into dependency injection. A per-fragment
 * component is created lazily, the host Context and layout inflater are wrapped so lookups reach
 * it, and OnboardingIntroFragment is injected exactly once on attach. Each onAttach overload calls
 * initContext and then injectOnce, so the wrapper exists before the component is used.
 * getDefaultViewModelProviderFactory routes ViewModel creation through the same component before
 * falling back.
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
import com.calvavo.onboarding.OnboardingIntroFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseIntroBindingFragment<B extends ViewDataBinding> extends BaseBindingActivity<B>
        implements GeneratedComponentManager {

    /**
     * Created the first time it is needed and reused; nothing here clears it, so it keeps pointing
     * at the first host Context.
     */
    public ContextWrapper wrappedContext;
    /**
     * Result of the get-context fix flag; when true, getContext keeps handing out the cached
     * wrapper even after the host Context goes null.
     */
    public boolean contextReady;

    /**
     * Volatile so the unlocked check in generatedComponent sees either null or a complete manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set to true before the injector runs, so a second call from the other onAttach overload
     * returns without injecting.
     */
    public boolean injected = false;

    public BaseIntroBindingFragment(int layoutId) {
        super(layoutId);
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
        // Null is returned only while the host Context is null and the flag is false, which
        // matches a detached fragment.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return wrappedContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is kept as the fallback beneath Hilt's, so ViewModels without injected
        // dependencies still resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first makes super.getContext() non-null before initContext wraps it.
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context tied to its component, matching what
        // getContext returns.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (wrappedContext == null) {
            wrappedContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        // The cast to OnboardingIntroFragment throws unless that class is the subclass in use.
        if (!injected) {
            injected = true;
            ((IntroFragmentInjector) generatedComponent()).injectIntroFragment(
                    (OnboardingIntroFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.wrappedContext;
        // A wrapper built earlier must lead to the same activity. It is never replaced, so
        // attaching to another activity would leave the fragment tied to the first one.
        Preconditions.checkState(
                wrappedContext == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }
}
