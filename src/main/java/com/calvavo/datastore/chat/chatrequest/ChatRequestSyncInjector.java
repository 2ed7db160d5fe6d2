package com.calvavo.datastore.chat.chatrequest;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

/** Injects the chat request sync service from the service component. */
@EntryPoint
@InstallIn(ServiceComponent.class)
public interface ChatRequestSyncInjector {
    void injectService(ChatRequestStatusSyncService service);
}
