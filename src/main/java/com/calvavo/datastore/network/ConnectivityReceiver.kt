/*
 * Passes each broadcast it receives to one shared listener, with a flag for whether the network is
 * available, checked at the moment the broadcast arrives.
 */
package com.calvavo.datastore.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.view.isNetworkAvailable

class ConnectivityReceiver : BroadcastReceiver() {

    interface ConnectivityListener {
        fun onConnectivityChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * There is one static slot, so setting it replaces any earlier listener, and broadcasts
         * are dropped while it is null.
         */
        var listener: ConnectivityListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        listener?.onConnectivityChanged(context.isNetworkAvailable())
    }
}
