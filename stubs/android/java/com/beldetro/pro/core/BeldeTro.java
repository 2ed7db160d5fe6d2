// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CurrentUser;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.StanzaError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.iqregister.AccountManager;
import org.jxmpp.jid.parts.Localpart;
import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.impl.JidCreate;

/**
 * The SDK's entry point. Users are accounts on the chat server: the uid is the XMPP local part and
 * the auth key given to createUser and login is the account's password. The transport is
 * XMPPConnectionService; callbacks arrive on the main thread.
 */
public class BeldeTro {
    private static final String TAG = "BeldeTro";
    private static Context context;
    private static AppSettings appSettings;
    private static volatile User loggedInUser;
    private static CallbackListener<User> pendingLogin;
    private static final Map<String, MessageListener> messageListeners = new ConcurrentHashMap<>();
    private static final AtomicInteger messageIds = new AtomicInteger((int) (System.currentTimeMillis() % 1000000000L));

    public static void init(Context context, String appId, AppSettings appSettings, CallbackListener<String> callbackListener) {
        BeldeTro.context = context.getApplicationContext();
        BeldeTro.appSettings = appSettings;
        SettingsRepo.saveSettings(new Settings());
        XMPPConnectionService.init(BeldeTro.context, appSettings);
        XMPPConnectionService service = XMPPConnectionService.getInstance();
        service.addMessageReceivedListener(new MessageReceivedListener() {
            @Override
            public void onMessageReceived(BaseMessage message) {
                postOnMainThread(() -> {
                    for (MessageListener listener : messageListeners.values()) {
                        if (message instanceof TextMessage)
                            listener.onTextMessageReceived((TextMessage) message);
                    }
                });
            }
        });
        service.addReceiptsListener(receipt -> postOnMainThread(() -> {
            for (MessageListener listener : messageListeners.values()) {
                if ("read".equalsIgnoreCase(receipt.getReceiptType()))
                    listener.onMessagesRead(receipt);
                else
                    listener.onMessagesDelivered(receipt);
            }
        }));
        service.addTypingListener(new XMPPConnectionService.TypingListener() {
            @Override
            public void onUserTypingStart(TypingIndicator typingIndicator) {
                postOnMainThread(() -> {
                    for (MessageListener listener : messageListeners.values())
                        listener.onTypingStarted(typingIndicator);
                });
            }

            @Override
            public void onUserTypingEnd(TypingIndicator typingIndicator) {
                postOnMainThread(() -> {
                    for (MessageListener listener : messageListeners.values())
                        listener.onTypingEnded(typingIndicator);
                });
            }
        });
        service.addPresenceChangedListener((user, exception) -> Logger.error(TAG, "Presence of " + user));
        postOnMainThread(() -> callbackListener.onSuccess("Init successful"));
    }

    /**
     * Makes the user's chat account by in-band registration (XEP-0077). An account that exists
     * already (made by the backend) is reported as ERR_UID_ALREADY_EXISTS.
     */
    public static void createUser(final User user, final String authKey, final CallbackListener<User> callbackListener) {
        new Thread(() -> {
            try {
                registerAccount(BeldeTroUtils.getJidFromId(user.getUid()), authKey);
                postOnMainThread(() -> callbackListener.onSuccess(user));
            } catch (BeldeTroException e) {
                postOnMainThread(() -> callbackListener.onError(e));
            }
        }).start();
    }

    /** The chat account keeps no profile here: the user is handed back as given. */
    public static void updateUser(final User user, String authKey, final CallbackListener<User> callbackListener) {
        postOnMainThread(() -> callbackListener.onSuccess(user));
    }

    public static void login(final String uid, String authKey, CallbackListener<User> callbackListener) {
        XMPPConnectionService service = XMPPConnectionService.getInstance();
        CurrentUserRepo.saveCurrentUser(new CurrentUser(BeldeTroUtils.getJidFromId(uid), authKey));
        synchronized (BeldeTro.class) {
            pendingLogin = callbackListener;
        }
        service.setXMPPLoginListener(new XMPPConnectionService.XMPPLoginListener() {
            @Override
            public void onLoginSuccessful() {
                loggedInUser = new User(uid, uid);
                CallbackListener<User> listener = takePendingLogin();
                if (listener != null)
                    postOnMainThread(() -> listener.onSuccess(loggedInUser));
            }

            @Override
            public void onLoginError(BeldeTroException exception) {
                onConnectionError(exception);
            }
        });
        service.disconnect();
        service.createXMPPConnection(SettingsRepo.getSettings());
        service.XMPPInit(appSettings, BeldeTroUtils.getJidFromId(uid), authKey);
        PingController.getInstance().startPing();
    }

    public static void logout(final CallbackListener<String> callbackListener) {
        PingController.getInstance().stopPing();
        XMPPConnectionService.getInstance().removeXMPPLoginListener();
        XMPPConnectionService.getInstance().disconnect();
        CurrentUserRepo.saveCurrentUser(null);
        loggedInUser = null;
        postOnMainThread(() -> callbackListener.onSuccess("Logout successful"));
    }

    public static User getLoggedInUser() {
        return loggedInUser;
    }

    /** Sends the message as its JSON in the body of a chat (or groupchat) stanza. */
    public static void sendMessage(final TextMessage message, final CallbackListener<TextMessage> callbackListener) {
        try {
            AbstractXMPPConnection connection = XMPPConnectionService.getInstance().getConnection();
            if (connection == null || !connection.isAuthenticated())
                throw new BeldeTroException("ERROR_INTERNET_UNAVAILABLE", "Not connected to the chat server");
            boolean group = "group".equalsIgnoreCase(message.getReceiverType());
            message.setId(messageIds.incrementAndGet());
            message.setSender(loggedInUser);
            message.setSentAt(System.currentTimeMillis() / 1000);
            Message stanza = new Message();
            stanza.setType(group ? Message.Type.groupchat : Message.Type.chat);
            stanza.setTo(JidCreate.fromOrThrowUnchecked(group ? BeldeTroUtils.getFullMUCJid(message.getReceiverUid())
                    : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(message.getReceiverUid()))));
            stanza.setStanzaId(BeldeTroUtils.getXmppIdFromMessageId(message.getId()));
            stanza.setBody(message.toJson().toString());
            connection.sendStanza(stanza);
            postOnMainThread(() -> callbackListener.onSuccess(message));
        } catch (BeldeTroException e) {
            postOnMainThread(() -> callbackListener.onError(e));
        } catch (SmackException.NotConnectedException e) {
            postOnMainThread(() -> callbackListener.onError(new BeldeTroException("ERROR_INTERNET_UNAVAILABLE", e.getMessage())));
        } catch (Exception e) {
            postOnMainThread(() -> callbackListener.onError(new BeldeTroException("ERROR_IO_EXCEPTION", e.getMessage())));
        }
    }

    public static void markAsRead(int messageId, String senderUid, String receiverType) {
        XMPPConnectionService.getInstance().markAsRead(messageId, senderUid, receiverType);
    }

    public static void markAsDelivered(int messageId, String receiverId, String receiverType) {
        XMPPConnectionService.getInstance().markAsDelivered(messageId, receiverId, receiverType);
    }

    public static void startTyping(TypingIndicator typingIndicator) {
        XMPPConnectionService.getInstance().startTyping(typingIndicator.getReceiverId(), typingIndicator.getReceiverType(), typingIndicator.getMetadata());
    }

    public static void endTyping(TypingIndicator typingIndicator) {
        XMPPConnectionService.getInstance().endTyping(typingIndicator.getReceiverId(), typingIndicator.getReceiverType(), typingIndicator.getMetadata());
    }

    public static void addMessageListener(String listenerId, MessageListener messageListener) {
        messageListeners.put(listenerId, messageListener);
    }

    public static void removeMessageListener(String listenerId) {
        messageListeners.remove(listenerId);
    }

    /** Builds a new connection and logs in again as the current user. */
    public static void restart() {
        CurrentUser currentUser = CurrentUserRepo.getCurrentUser();
        if (currentUser == null)
            return;
        XMPPConnectionService service = XMPPConnectionService.getInstance();
        service.disconnect();
        service.createXMPPConnection(SettingsRepo.getSettings());
        service.XMPPInit(appSettings, currentUser.getIdentity(), currentUser.getSecret());
    }

    public static void handleException(String methodName, Exception e, HashMap<String, String> params) {
        Logger.exception(TAG, methodName + " " + params + " : " + e.getMessage());
    }

    public static void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void registerAccount(String identity, String password) throws BeldeTroException {
        Settings settings = SettingsRepo.getSettings();
        XMPPTCPConnection connection = null;
        try {
            connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(BeldeTroUtils.getFinalJidHost(settings))
                    .setHost(BeldeTroUtils.getFinalChatHost(settings))
                    .setPort(Integer.parseInt(settings.getChatWSPort()))
                    .setSecurityMode(BeldeTroUtils.getSecurityMode(settings))
                    .build());
            connection.connect();
            AccountManager accountManager = AccountManager.getInstance(connection);
            accountManager.sensitiveOperationOverInsecureConnection(true);
            accountManager.createAccount(Localpart.from(identity), password);
        } catch (XMPPException.XMPPErrorException e) {
            if (e.getStanzaError().getCondition() == StanzaError.Condition.conflict)
                throw new BeldeTroException("ERR_UID_ALREADY_EXISTS", "The user " + identity + " exists already");
            throw new BeldeTroException("ERROR_XMPP", e.getMessage());
        } catch (Exception e) {
            throw new BeldeTroException("ERROR_IO_EXCEPTION", e.getMessage());
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    static Context getContext() {
        return context;
    }

    /** A connection or login error; it fails a login that is waiting for its answer. */
    static void onConnectionError(BeldeTroException exception) {
        Logger.error(TAG, "Connection error : " + exception.getMessage());
        CallbackListener<User> listener = takePendingLogin();
        if (listener != null) {
            // A failed login leaves no current user, so no reconnect retries the same key.
            CurrentUserRepo.saveCurrentUser(null);
            postOnMainThread(() -> listener.onError(exception));
        }
    }

    private static synchronized CallbackListener<User> takePendingLogin() {
        CallbackListener<User> listener = pendingLogin;
        pendingLogin = null;
        return listener;
    }

    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(BeldeTroException exception);
    }

    public interface MessageReceivedListener {
        void onMessageReceived(BaseMessage message);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage message) {
        }

        public void onMessagesDelivered(MessageReceipt receipt) {
        }

        public void onMessagesRead(MessageReceipt receipt) {
        }

        public void onTypingStarted(TypingIndicator indicator) {
        }

        public void onTypingEnded(TypingIndicator indicator) {
        }
    }
}
