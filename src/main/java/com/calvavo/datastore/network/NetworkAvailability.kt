package com.calvavo.datastore.network

import android.content.Context

/** Whether the device has a usable network now, in the receiver form [ConnectivityReceiver] calls. */
internal fun Context.isNetworkAvailable(): Boolean = app.view.isNetworkAvailable(this)
