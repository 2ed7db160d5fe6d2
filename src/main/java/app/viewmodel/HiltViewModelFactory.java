/*
 * View-model factory that splits requests by class name. Names listed in keys go to a saved-state
 * factory, which builds a Hilt view model component around the new SavedStateHandle and looks the
 * class up in that component's provider map. All other classes go to the delegate.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class  HiltViewModelFactory implements ViewModelProvider.Factory {

    public interface HiltViewModelEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelMap();
    }
    /**
     * Class names that Hilt can build; any class missing from this set never reaches the component
     * map.
     */
    public final Set<String> keys;
    public final ViewModelProvider.Factory delegate;
    /**
     * Creates a SavedStateHandle for each request and passes it to the inner create.
     */
    public final AbstractSavedStateViewModelFactory savedStateFactory;
    public HiltViewModelFactory(
            SavedStateRegistryOwner owner,
            Bundle defaultArgs,
            Set<String> keys,
            ViewModelProvider.Factory delegate,
            ViewModelComponentBuilder componentBuilder) {
        this.keys = keys;
        this.delegate = delegate;
        this.savedStateFactory =
                new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                    @Override
                    public <T extends ViewModel> T create(
                            String key, Class<T> modelClass, SavedStateHandle handle) {
                        // Builds a view model component around the handle and looks the class up in its map.
                        ViewModelComponentBuilder builder =
                                componentBuilder;
                        Objects.requireNonNull(builder);
                        Objects.requireNonNull(handle);
                        // A new component is built for each view model, so each one gets its own
                        // handle and scoped bindings.
                        builder.savedStateHandle(handle);
                        Map<String, Provider<ViewModel>> providers =
                                ((HiltViewModelEntryPoint)
                                        EntryPoints.get(
                                                builder.build(),
                                                HiltViewModelEntryPoint.class))
                                        .getViewModelMap();
                        @SuppressWarnings("unchecked")
                        Provider<T> untypedProvider =
                                (Provider<T>) providers.get(modelClass.getName());
                        // The name was in keys but the map has no provider for it, so creation
                        // fails with IllegalStateException rather than returning null.
                        if (untypedProvider == null) {
                            throw new IllegalStateException(
                                    new StringBuilder("Expected the @HiltViewModel-annotated class '")
                                            .append(modelClass.getName())
                                            .append("' to be available in the multi-binding of @HiltViewModelMap but none was found.")
                                            .toString());
                        }
                        return untypedProvider.get();
                    }
                };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Example: if keys holds the name of class A, create(A.class) goes through the saved-state
        // path; create(B.class) for an unlisted B is handled by the delegate.
        if (keys.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        } else {
            return delegate.create(modelClass);
        }
    }

}
