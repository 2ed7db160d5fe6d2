/*
 * Builds the view-model factory for a fragment. It asks the fragment's Hilt component, through
 * FragmentFactoryEntryPoint, for a ViewModelFactoryProvider. The provider then wraps a delegate
 * factory in a HiltViewModelFactory, which routes Hilt view models to their component and every
 * other class to the delegate.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.EntryPoints;

import java.util.Objects;
import java.util.Set;

public final class  HiltViewModelFactories {
    public interface FragmentFactoryEntryPoint {
        ViewModelFactoryProvider getFactoryProvider();
    }
    public interface ViewModelFactoryEntryPoint {
        ViewModelFactoryProvider getFactoryProvider();
    }
    public static ViewModelProvider.Factory createViewModelFactory(
            Fragment fragment, ViewModelProvider.Factory delegateFactory) {

        // EntryPoints.get casts the fragment's generated component to the entry point, so the
        // fragment must belong to a Hilt component that exposes it.
        ViewModelFactoryProvider factoryProvider =
                ((FragmentFactoryEntryPoint) EntryPoints.get(fragment, FragmentFactoryEntryPoint.class))
                        .getFactoryProvider();
        Objects.requireNonNull(factoryProvider);
        // The fragment's arguments become the default arguments of each view model's
        // SavedStateHandle.
        return factoryProvider.createFactory(fragment, fragment.getArguments(), delegateFactory);
    }
    public static final class ViewModelFactoryProvider {
        public final Application application;
        /**
         * Class names of the Hilt view models; HiltViewModelFactory uses membership here to decide
         * which classes it builds itself.
         */
        public final Set<String> keys;
        public final ViewModelComponentBuilder componentBuilder;

        public ViewModelFactoryProvider(
                Application application, Set<String> keys, ViewModelComponentBuilder componentBuilder) {
            this.application = application;
            this.keys = keys;
            this.componentBuilder = componentBuilder;
        }

        // Falls back to a SavedStateViewModelFactory when no delegate is given.
        public final ViewModelProvider.Factory createFactory(
                SavedStateRegistryOwner owner,
                Bundle defaultArgs,
                ViewModelProvider.Factory delegateFactory) {
            // Example: with a null delegate, non-Hilt view models are built by a
            // SavedStateViewModelFactory bound to the application, owner and defaultArgs.
            ViewModelProvider.Factory factory = delegateFactory;
            if (factory == null) {
                factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
            }
            return new HiltViewModelFactory(owner, defaultArgs, keys, factory, componentBuilder);
        }
    }
}
