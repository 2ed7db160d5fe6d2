/*
 * Combines ChatRequestSyncListener, MessagingInjector, ServiceInjector and another interface in
 * one abstract type.
 */
package app.base;

public abstract class WidgetEntryPoint implements chatrequest.ChatRequestSyncListener, app.notification.MessagingInjector,
    app.user2.ServiceInjector, ng.a_2 {
}
