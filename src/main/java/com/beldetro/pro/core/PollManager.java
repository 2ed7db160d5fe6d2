/*
 * Polls the server for messages by running a MessageTimerTask on a fixed-rate Timer that starts
 * immediately. The interval comes from settings, falling back to 5000 ms. The singleton tracks
 * whether polling is active, and stopMessagePolling cancels the timer and drops the instance, so
 * getInstance creates a new one.
 */
package com.beldetro.pro.core;

import com.beldetro.pro.repo.SettingsRepo;

import java.util.Timer;

/**
 * Used to poll messages from server
 */
class PollManager {
    private static final int DEFAULT_MESSAGE_POLLING_INTERVAL = 5000;
    private boolean isMessagePolling = false;
    private static PollManager pollManager;
    private static final String TAG = PollManager.class.getSimpleName();
    private Timer messageFetchTimer;
    private MessageTimerTask messageTimerTask;

    private PollManager(){
    }

    public static PollManager getInstance(){
        if(pollManager == null)
            pollManager = new PollManager();
        return  pollManager;
    }

    public boolean isMessagePolling() {
        return isMessagePolling;
    }

    /**
     * Each call builds a new Timer and task holding the given timestamp, limit and listener, and
     * sets the polling flag first.
     */
    public void startMessagePolling(long messageTimeStamp, int limit, boolean isNext, BeldeTro.MessageReceivedListener messageReceivedListener) {
        isMessagePolling = true;
        messageFetchTimer = new Timer();
        messageTimerTask = new MessageTimerTask(messageTimeStamp,limit,messageReceivedListener);
        Settings settings = SettingsRepo.getSettings();
        int pollingInterval = DEFAULT_MESSAGE_POLLING_INTERVAL;
        // A zero interval counts as unset, so settings with 0 poll every 5000 ms.
        if(settings!=null && settings.getPollingInterval()!=0) {
            pollingInterval = settings.getPollingInterval();
        }
        messageFetchTimer.scheduleAtFixedRate(messageTimerTask,0,pollingInterval);
    }
    public void stopMessagePolling(){
        isMessagePolling = false;
        if(messageFetchTimer!=null){
            messageFetchTimer.cancel();
            messageFetchTimer.purge();
            // The singleton is cleared only when a timer exists, but the polling flag is reset
            // either way.
            pollManager = null;
        }
    }
}
