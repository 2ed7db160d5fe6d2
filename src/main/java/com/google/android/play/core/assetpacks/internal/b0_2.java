package com.google.android.play.core.assetpacks.internal;

import android.os.IBinder;

/**
 * Stand-in: the IAssetModuleService proxy over a remote binder (h9.b0_2), the Stub.Proxy form of
 * d0_2. It only holds the binder it wraps.
 */
public class b0_2 implements d0_2 {
    private final IBinder remote;

    public b0_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
