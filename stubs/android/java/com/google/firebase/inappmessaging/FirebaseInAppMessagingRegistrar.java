// Stand-in for Firebase In-App Messaging's component registrar (com.google.firebase.inappmessaging); the SDK is not served by any registry here.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

/** Registers FirebaseInAppMessaging with Firebase's components. */
public class FirebaseInAppMessagingRegistrar implements ComponentRegistrar {

    @NonNull
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInAppMessaging.class)
                        .factory(container -> a(this, container))
                        .build());
    }

    /** The component's factory, under the name the tree's component factory calls. */
    public static FirebaseInAppMessaging a(FirebaseInAppMessagingRegistrar registrar, ComponentContainer container) {
        return new FirebaseInAppMessaging();
    }
}
