/*
 * Hilt entry point on the service component: InjectableMessagingService casts its generated
 * component to this type and calls injectService once.
 */
package app.notification;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

import com.calvavo.datastore.notification.JMFirebaseMessagingService;

@EntryPoint
@InstallIn(ServiceComponent.class)
public interface MessagingInjector {
    void injectService(JMFirebaseMessagingService service);
}
