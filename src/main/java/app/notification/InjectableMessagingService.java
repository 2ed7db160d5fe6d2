package app.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.calvavo.datastore.notification.JMFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    final public Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }


    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }


    /**
     * Creates the component manager. This can be overridden to create your own component manager
     * if needed.
     *
     * @return The created component manager.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that injected fields are set before the base
        // service's own creation code runs.
        inject();
        super.onCreate();
    }

    /**
     * Injects this service through its generated component. Only the first call has an effect.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the call, so a nested inject() does not inject twice. The
            // cast fails for a subclass that is not a JMFirebaseMessagingService.
            injected = true;
            ((MessagingInjector) generatedComponent()).injectService((JMFirebaseMessagingService) this);
        }
    }

    public final ServiceComponentManager getComponentManager() {
        // This is double-checked under the lock. The volatile field makes the manager visible to
        // other threads, and createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
