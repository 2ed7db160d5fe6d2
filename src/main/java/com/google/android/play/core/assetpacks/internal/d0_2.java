package com.google.android.play.core.assetpacks.internal;

import android.os.IInterface;

/**
 * Stand-in: Play Core's IAssetModuleService interface (h9.d0_2). No member of it is called here;
 * ChatRequestInputAdapter only tests a local binder interface against it.
 */
public interface d0_2 extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
}
