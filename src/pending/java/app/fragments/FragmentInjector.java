package app.fragments;

/**
 * Implemented by the generated component; {@link HiltInjectedFragment} casts its component
 * to this type to inject its dependencies.
 */
public interface FragmentInjector {

    /**
     * Invoked only through HiltInjectedFragment.inject, guarded by its injected flag.
     */
    public void inject(final InjectableFragment fragment);
}
