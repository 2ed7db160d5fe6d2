// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.mam.MamManager;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

/** Pages back through the server's message archive (XEP-0313) of one conversation. */
public class MessagesRequest {
    private final int limit;
    private final String uid;
    private MamManager.MamQuery query;

    private MessagesRequest(MessagesRequestBuilder builder) {
        limit = builder.limit;
        uid = builder.uid;
    }

    /** Each call returns the page before the previous one, oldest first. */
    public void fetchPrevious(final BeldeTro.CallbackListener<List<BaseMessage>> callbackListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AbstractXMPPConnection connection = XMPPConnectionService.getInstance().getConnection();
                    if (connection == null || !connection.isAuthenticated())
                        throw new BeldeTroException("ERROR_INTERNET_UNAVAILABLE", "Not connected to the chat server");
                    List<Message> page;
                    if (query == null) {
                        query = MamManager.getInstanceFor(connection).queryMostRecentPage(
                                JidCreate.fromOrThrowUnchecked(BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(uid))), limit);
                        page = query.getMessages();
                    } else {
                        page = query.pagePrevious(limit);
                    }
                    final List<BaseMessage> messages = toMessages(page);
                    BeldeTro.postOnMainThread(() -> callbackListener.onSuccess(messages));
                } catch (final BeldeTroException e) {
                    BeldeTro.postOnMainThread(() -> callbackListener.onError(e));
                } catch (final Exception e) {
                    BeldeTro.postOnMainThread(() -> callbackListener.onError(new BeldeTroException("ERROR_IO_EXCEPTION", e.getMessage())));
                }
            }
        }).start();
    }

    static List<BaseMessage> toMessages(List<Message> page) {
        List<BaseMessage> messages = new ArrayList<>();
        for (Message message : page) {
            try {
                // Typing signals carry their metadata as a body too, so the archive holds them; they are skipped.
                if (message.getBody() != null && !message.hasExtension("http://jabber.org/protocol/chatstates"))
                    messages.add(MessageHelper.processMessage(new JSONObject(message.getBody())));
            } catch (Exception e) {
                CoreUtils.logException(e, new StringBuilder("Archived message skipped : "));
            }
        }
        return messages;
    }

    public static class MessagesRequestBuilder {
        private int limit = 30;
        private String uid;

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequest build() {
            return new MessagesRequest(this);
        }
    }
}
