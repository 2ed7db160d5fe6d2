/*
 * Hilt entry point installed in the service component; InjectableService casts its generated
 * component to this type to inject a SetupBeldaZaUserService.
 */
package app.user2;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

import com.calvavo.datastore.user.SetupBeldaZaUserService;

@EntryPoint
@InstallIn(ServiceComponent.class)
public interface ServiceInjector {
    /**
     * Injects the dependencies of the {@link SetupBeldaZaUserService}.
     */
    void inject(SetupBeldaZaUserService service);
}
