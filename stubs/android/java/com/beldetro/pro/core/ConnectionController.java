// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;

/** Keeps the connection status and hands connection errors to the façade. */
public class ConnectionController {
    private static ConnectionController instance;
    private volatile String connectionStatus = "disconnected";
    private int lastReceivedMessageId;
    private long successfulLastPingTime;

    public static synchronized ConnectionController getInstance() {
        if (instance == null)
            instance = new ConnectionController();
        return instance;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void onWSConnecting() {
        connectionStatus = "connecting";
    }

    public void onWSConnected() {
        connectionStatus = "connected";
    }

    public void onWSDisconnected() {
        connectionStatus = "disconnected";
    }

    public void onWSReconnected() {
        connectionStatus = "connected";
    }

    public void onWSReconnectingIn(int seconds) {
        connectionStatus = "connecting";
    }

    public void onErrorConnectingWS(BeldeTroException exception) {
        connectionStatus = "disconnected";
        BeldeTro.onConnectionError(exception);
    }

    public void setLastReceivedMesssageId(int id) {
        lastReceivedMessageId = id;
    }

    public int getLastReceivedMessageId() {
        return lastReceivedMessageId;
    }

    public void setSuccessfulLastPingTime(long seconds) {
        successfulLastPingTime = seconds;
    }
}
