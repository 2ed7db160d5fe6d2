/*
 * Lazily builds one ServiceComponentManager per service with double-checked locking and exposes
 * its generated component. In onCreate, it injects the service through ServiceInjector once,
 * before calling the superclass.
 */
package app.user2;

import android.app.Service;

import com.calvavo.datastore.user.SetupBeldaZaUserService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base {@link Service} that lazily creates its component manager and injects the
 * {@link SetupBeldaZaUserService} before {@link #onCreate()} runs.
 */
public abstract class InjectableService extends Service implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in lazyComponentManager sees a fully published manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public final ServiceComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so two racing threads cannot both create a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory; lazyComponentManager calls it at most once per instance.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    /**
     * Inject the Service.
     */
    public void inject() {
        if (injected) {
            return;
        }
        // Set before the cast, so a failed injection is not retried on a later call.
        injected = true;
        ServiceInjector injector = (ServiceInjector) generatedComponent();
        // Throws ClassCastException unless this instance is a SetupBeldaZaUserService.
        injector.inject((SetupBeldaZaUserService) this);
    }

    @Override
    public void onCreate() {
        // Dependencies are injected before super.onCreate() runs.
        inject();
        super.onCreate();
    }
}
