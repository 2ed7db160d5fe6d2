package app.fragments;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated component; {@link HiltInjectedFragment} casts its component
 * to this type to inject its dependencies.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {

    /**
     * Invoked only through HiltInjectedFragment.inject, guarded by its injected flag.
     */
    public void inject(final InjectableFragment fragment);
}
