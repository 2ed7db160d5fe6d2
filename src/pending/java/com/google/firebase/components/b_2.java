/*
 * A Firebase ComponentFactory that picks its creation call by the int a. 0 calls Component.c with
 * b, 1 calls CrashlyticsRegistrar.a, and any other value calls FirebaseInAppMessagingRegistrar.a.
 * In the last two branches b is cast to that registrar type, and a mismatch throws
 * ClassCastException.
 */
package com.google.firebase.components;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;

public final class b_2 implements ComponentFactory {

    public final int a;

    public final Object b;

    public b_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.a) {
            case 0:
                return Component.c(this.b, componentContainer);
            case 1:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.b, componentContainer);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) this.b, componentContainer);
        }
    }
}
