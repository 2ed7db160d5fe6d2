/*
 * Base for the feedbacks screen that joins it to Hilt's fragment component: the component manager
 * is built lazily, the context is wrapped so lookups reach the component, and the screen is
 * injected once on attach. Either onAttach overload first builds the component context, then calls
 * injectIfNeeded, which casts the component to FeedbacksInjector and the instance to
 * FeedbacksFragment, so only a FeedbacksFragment subclass can be attached. getContext and the
 * layout inflater both hand out wrapped contexts, and view models come from Hilt's default factory
 * wrapping the superclass factory.
 */
package he;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.view.BaseBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.calvavo.profile.feedback.FeedbacksFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFeedbacksFragment<B extends ViewDataBinding>
        extends BaseBindingActivity<B>
        implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public boolean contextFixDisabled;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltFeedbacksFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Get the Hilt-generated component for this {@code Fragment}.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock with the volatile field builds a single manager
        // even when called from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once the base context is gone, for example after detach, null is returned unless the
        // flag read with the first wrapper is set; in that case the earlier wrapper is still
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(HiltFeedbacksFragment.this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the first wrapper, and getContext reuses it
            // afterwards.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Inject this {@code Fragment} if it has not yet been injected.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            injected = true;
            ((FeedbacksInjector) generatedComponent()).inject((FeedbacksFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is wrapped again so that views inflated through it see the component
        // context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure our ContextWrapper is still matching parent Activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained."
        );
        ensureComponentContext();
        injectIfNeeded();
    }
}
