package app.notification;

import com.calvavo.datastore.notification.JMFirebaseMessagingService;

/**
 * InjectableMessagingService.inject() casts the generated component to this type.
 */
public interface MessagingInjector {
    void injectService(JMFirebaseMessagingService service);
}
