package app.user2;

import com.calvavo.datastore.user.SetupBeldaZaUserService;

/**
 * InjectableService casts its generated component to this type and calls inject.
 */
public interface ServiceInjector {
    /**
     * Injects the dependencies of the {@link SetupBeldaZaUserService}.
     */
    void inject(SetupBeldaZaUserService service);
}
