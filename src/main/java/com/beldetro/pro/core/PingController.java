/*
 * Checks network reachability on a 20-second timer and reports connected or disconnected results
 * to a single registered listener. A lazily created singleton owns the Timer, and startPing
 * schedules a task that runs at once and then repeatedly. Until the XMPP service has connected
 * once, the task opens a TCP connection to port 80 of the configured chat host, falling back to
 * google.com, within 2 seconds. After that it reads the XMPP service's own connection state.
 * stopPing cancels the timer and clears the singleton, so the next getInstance builds a fresh
 * controller and timer.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

class PingController {

    private static PingController pingControllerInstance = null;

    private static final String TAG = PingController.class.getSimpleName();
    private Timer pingTimer;
    private PingConnectionStateListener pingConnectionStateListener;
    private static final String STATE_CONNECTED = "connected";
    private static final String STATE_DISCONNECTED = "disconnected";
    /**
     * Starts disconnected and is rewritten on every tick, so the exception path can tell whether
     * the last result was connected.
     */
    private String connectionState = STATE_DISCONNECTED;
    private static final int PING_TIMEOUT = 2000;
    private static final int PING_INTERVAL = 20000;

    private PingController(){
        pingTimer = new Timer();
    }
    public static PingController getInstance() {
        if(pingControllerInstance == null){
            pingControllerInstance = new PingController();
        }
        return pingControllerInstance;
    }
    /**
     * Returns true only when the connection opens; a refused, unresolved or timed-out connect
     * throws IOException rather than returning false. The socket is closed by try-with-resources
     * right after connecting.
     */
    private boolean ping() throws IOException {
        String finalChatHost = "google.com";

        Settings settings = SettingsRepo.getSettings();
        // The settings host replaces the default only when settings exist and the helper yields a
        // non-null host.
        if (settings != null && BeldeTroUtils.getFinalChatHost(settings) != null)
            finalChatHost = BeldeTroUtils.getFinalChatHost(settings);

        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(finalChatHost, 80), PING_TIMEOUT);
        }
        return true;
    }

    /**
     * Only one listener is kept, so each call replaces the previous one.
     */
    public void addPingListener(PingConnectionStateListener pingConnectionStateListener){
        com.beldetro.pro.helpers.Logger.error(TAG, "Ping Listener added");
        this.pingConnectionStateListener = pingConnectionStateListener;
        }

    /**
     * Delay 0 makes the first check run immediately on the timer's background thread, then every
     * PING_INTERVAL milliseconds.
     */
    public void startPing(){
        pingTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                boolean isConnected;
                com.beldetro.pro.helpers.Logger.error(TAG, "Pinging.. : " + XMPPConnectionService.getWsState());

                if (!XMPPConnectionService.isConnectedOnce()) {
                    try {
                        isConnected = ping();
                    } catch (IOException e) {
                        if(connectionState.equalsIgnoreCase(STATE_CONNECTED)) {
                            if (pingConnectionStateListener != null)
                                pingConnectionStateListener.onDisconnected();
                        }
                        connectionState =   STATE_DISCONNECTED;
                        isConnected = false;
                    }
                } else {
                    // Once the XMPP service has connected once, no socket probe is made and its
                    // reported state decides the result.
                    isConnected = XMPPConnectionService.getInstance().isConnected();
                }

                if(isConnected) {
                    if(pingConnectionStateListener !=null)
                        pingConnectionStateListener.onReconnected();
                    connectionState = STATE_CONNECTED;
                    // Stores the success time in whole seconds, for example 5000 ms becomes 5.
                    ConnectionController.getInstance().setSuccessfulLastPingTime(System.currentTimeMillis()/1000);
                    com.beldetro.pro.helpers.Logger.error(TAG, "Ping Successful");
                }else{
                    if(pingConnectionStateListener !=null)
                        pingConnectionStateListener.onDisconnected();
                    connectionState =   STATE_DISCONNECTED;
                    com.beldetro.pro.helpers.Logger.error(TAG, "Ping Fail");
                }
            }
        },0,PING_INTERVAL);
    }

    public void stopPing(){
        try {
            if(pingTimer!=null){
                pingTimer.cancel();
                pingTimer.purge();
                pingTimer = null;
                // Clearing the singleton matters because this instance's timer is now cancelled
                // and cannot schedule again.
                pingControllerInstance = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface PingConnectionStateListener{
        void onReconnected();
        void onDisconnected();
    }
}
