package com.calvavo.datastore.chat.chatrequest;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the chat request sync service: the service component is built once and the
 * service injected in onCreate, before its own onCreate runs.
 */
public abstract class ChatRequestSyncServiceBase extends Service implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ChatRequestSyncInjector) generatedComponent()).injectService((ChatRequestStatusSyncService) this);
        }
        super.onCreate();
    }
}
