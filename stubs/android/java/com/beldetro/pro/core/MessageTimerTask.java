// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import com.beldetro.pro.models.BaseMessage;

import java.util.Date;
import java.util.TimerTask;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smackx.mam.MamManager;

/** One polling round: fetches archived messages newer than the last seen and hands them on. */
class MessageTimerTask extends TimerTask {
    private long messageTimeStamp;
    private final int limit;
    private final BeldeTro.MessageReceivedListener messageReceivedListener;

    MessageTimerTask(long messageTimeStamp, int limit, BeldeTro.MessageReceivedListener messageReceivedListener) {
        this.messageTimeStamp = messageTimeStamp;
        this.limit = limit;
        this.messageReceivedListener = messageReceivedListener;
    }

    @Override
    public void run() {
        try {
            AbstractXMPPConnection connection = XMPPConnectionService.getInstance().getConnection();
            if (connection == null || !connection.isAuthenticated())
                return;
            MamManager.MamQuery query = MamManager.getInstanceFor(connection).queryArchive(MamManager.MamQueryArgs.builder()
                    .limitResultsSince(new Date(messageTimeStamp * 1000)).setResultPageSizeTo(limit).build());
            for (BaseMessage message : MessagesRequest.toMessages(query.getMessages())) {
                messageTimeStamp = Math.max(messageTimeStamp, message.getSentAt() + 1);
                messageReceivedListener.onMessageReceived(message);
            }
        } catch (Exception e) {
            CoreUtils.logException(e, new StringBuilder("Message polling Exception : "));
        }
    }
}
