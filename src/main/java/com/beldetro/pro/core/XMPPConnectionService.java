/*
 * Keeps one process-wide Smack XMPP connection for a chat SDK and bridges it to the app.
 * createXMPPConnection builds the TCP connection from stored settings. XMPPInit then connects and
 * logs in on a background thread. The authenticated callback runs deferred retries and calls
 * postAuthenticationSetup, which sends presence, enables carbons and automatic reconnection,
 * registers the stanza listeners and joins group rooms. Incoming stanzas are turned into SDK
 * models and passed to single app listeners, and outgoing typing and receipt events are built as
 * messages with custom extensions. The static wsState and the tag-keyed map of pending retries tie
 * the connect, reconnect and retry paths together.
 */
package com.beldetro.pro.core;

import android.content.Context;

import app.user.DebugUtils;

import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.extensions.ComposingElement;
import com.beldetro.pro.extensions.DeliveredAtExtensionElement;
import com.beldetro.pro.extensions.DeliveredAtExtensionProvider;
import com.beldetro.pro.extensions.DeliveredExtensionElement;
import com.beldetro.pro.extensions.DeliveredExtensionProvider;
import com.beldetro.pro.extensions.PausedElement;
import com.beldetro.pro.extensions.ReadAtExtensionElement;
import com.beldetro.pro.extensions.ReadAtExtensionProvider;
import com.beldetro.pro.extensions.ReadExtensionElement;
import com.beldetro.pro.extensions.ReadExtensionProvider;
import com.beldetro.pro.extensions.UserExtensionElement;
import com.beldetro.pro.extensions.UserExtensionProvider;
import com.beldetro.pro.filters.CarbonGroupJoinFilter;
import com.beldetro.pro.filters.ChatStatesFilter;
import com.beldetro.pro.filters.ConflictIQFilter;
import com.beldetro.pro.filters.MessageDataFilter;
import com.beldetro.pro.filters.PresenceDataFilter;
import com.beldetro.pro.filters.PubSubDataFilter;
import com.beldetro.pro.filters.ReceiptsFilter;
import com.beldetro.pro.filters.SettingsFilter;
import com.beldetro.pro.helpers.Logger;
import com.beldetro.pro.listeners.CarbonGroupJoinListener;
import com.beldetro.pro.listeners.ChatStatesMessageListener;
import com.beldetro.pro.listeners.ConflicIQListener;
import com.beldetro.pro.listeners.MessageDataListener;
import com.beldetro.pro.listeners.PresenceUpdatedListener;
import com.beldetro.pro.listeners.PubSubDataListener;
import com.beldetro.pro.listeners.ReceiptsListener;
import com.beldetro.pro.listeners.SettingsListener;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CurrentUser;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.beldetro.pro.models.UserPresence;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;
import com.beldetro.pro.utils.BeldeTroUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.ExceptionCallback;
import org.jivesoftware.smack.util.SuccessCallback;
import org.jivesoftware.smackx.carbons.CarbonManager;
import org.jivesoftware.smackx.carbons.provider.CarbonManagerProvider;
import org.jivesoftware.smackx.forward.provider.ForwardedProvider;
import org.jivesoftware.smackx.muc.HostedRoom;
import org.jivesoftware.smackx.muc.MultiUserChatException;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Singleton reached through init and getInstance. The connection field is replaced by
 * createXMPPConnection and read by every send path. The listener fields below are anonymous
 * handlers that createXMPPConnection and postAuthenticationSetup attach to that connection.
 */
public class XMPPConnectionService {
    public static final String TAG = "XMPPConnectionService";
    /**
     * Passed to setReplyTimeout, which Smack reads in milliseconds. It bounds each blocking
     * request/reply call, such as vCard loads, room listings and pings.
     */
    private static final int XMPP_CONNECTION_TIMEOUT = 10000;
    /**
     * Reconnect delays are in seconds, as ReconnectionManager.setFixedDelay reads them. The delay
     * starts at 3 and reconnectionFailed raises it in steps of 3 until it reaches 15.
     */
    private static final int XMPP_RECONNECT_INITIAL_INTERVAL = 3;
    private static final int XMPP_RECONNECT_MAX_INTERVAL = 15;
    /**
     * wsState takes one of these four values. checkStateAndConnect starts a new connect only when
     * the state is neither CONNECTING nor CONNECTED.
     */
    private static final int WS_STATE_NOT_CONNECTED = 0;
    private static final int WS_STATE_CONNECTING = 1;
    private static final int WS_STATE_CONNECTED = 2;
    private static final int WS_STATE_DISCONNECTED = 3;
    private AbstractXMPPConnection connection;
    /**
     * Deferred actions keyed by a tag, which run on the next authentication. A second put with the
     * same tag replaces the first. For example, two failed markAsDelivered sends leave only the
     * latest one pending.
     */
    private ConcurrentHashMap<String,SmackConnectedListener> connectedListenerMap = new ConcurrentHashMap<>();
    /**
     * Counts reconnect failures since the delay was last raised. It starts at 1 and goes back to 1
     * after each raise or after a successful reconnection.
     */
    private int XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
    /**
     * Static, unlike the attempt counter, so the current delay is shared across instances. It
     * starts equal to the initial 3 seconds.
     */
    private static int XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_INITIAL_INTERVAL;
    /**
     * Each app-facing listener holds a single object, and each add... setter replaces it. The
     * handlers below call these listeners directly.
     */
    private BeldeTro.MessageReceivedListener messageReceivedListener;
    private PresenceChangedListener presenceChangedListener;
    private MessageReceiptsListener messageReceiptsListener;
    private TypingListener typingListener;
    private XMPPLoginListener xmppLoginListener;
    /**
     * Set by every init call. joinGroup, leaveGroup and onNetworkChanged read it.
     */
    private static Context context;
    /**
     * Also overwritten by XMPPInit. postAuthenticationSetup reads it to choose the
     * presence-subscription mode and whether groups are auto-joined.
     */
    private static AppSettings appSettings;
    /**
     * Static connection phase. XMPPInit sets it to CONNECTING, authentication and reconnection set
     * it to CONNECTED, and every failure path sets it back to NOT_CONNECTED.
     */
    private static int wsState = WS_STATE_NOT_CONNECTED;
    /**
     * Set true once automatic reconnection is enabled after a login. The ping listener clears it,
     * and onNetworkChanged reconnects only while it is false.
     */
    private static boolean isConnectedOnce = false;

    private static XMPPConnectionService xmppConnectionService;

    /**
     * Used when the subscription type is FRIENDS. It parses the presence XML, loads the sender's
     * vCard by bare JID in a blocking IQ, builds a User from it and copies the presence status and
     * last-active time before notifying. Any Smack failure is logged and the update is dropped.
     */
    private PresenceUpdatedListener presenceUpdatedListener = new PresenceUpdatedListener() {
        @Override
        public void onPresenceUpdated(String data) {
            try {
                UserPresence userPresence = UserPresence.fromXml(data);
                VCard vCard = VCardManager.getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(userPresence.getJid()));
                User user = BeldeTroUtils.getuserFromVCard(vCard);
                user.setStatus(userPresence.getStatus());
                user.setLastActiveAt(userPresence.getLastActiveAt());
                presenceChangedListener.onUserPresenceChanged(user, null);
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException | InterruptedException e) {
                CoreUtils.logException(e, new StringBuilder("onPresenceUpdated Exception : "));
            }
        }
    };

    /**
     * Handles each incoming chat message given as JSON text. It converts the JSON to a BaseMessage
     * and records its id as the last delivered one. It joins a group if this user was just added
     * to it, sends a delivered receipt for messages sent by others, and then hands the message to
     * the app. Any exception, including a parse failure, is logged and the message is not
     * forwarded.
     */
    private MessageDataListener messageDataListener = new MessageDataListener() {
        @Override
        public void onMessageReceived(String data) {
            Logger.error("Message Received : " + data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                BaseMessage baseMessage = MessageHelper.processMessage(jsonObject);
                // The id is stored and given to ConnectionController before the app listener runs,
                // so it is kept even if the app callback throws.
                PreferenceHelper.saveLastDeliveredMessageId(baseMessage.getId());
                ConnectionController.getInstance().setLastReceivedMesssageId(baseMessage.getId());
                // An Action "added" whose actionOn user has the logged-in uid means this user was
                // added to a group. The group's guid is turned into a full MUC JID and joined at
                // once, so later group traffic arrives. The cast to User and Group assumes those
                // action fields hold those types.
                if ((baseMessage instanceof Action) && (((Action)baseMessage).getAction().equalsIgnoreCase("added")) && (((User)((Action) baseMessage).getActionOn()).getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())))
                    joinGroup(BeldeTroUtils.getFullMUCJid(((Group)((Action) baseMessage).getActionFor()).getGuid()));
                // Receipts are skipped for messages whose sender is the logged-in user. For a
                // group message the receipt target is the group's receiver uid, and for a
                // one-to-one message it is the sender's uid.
                if(!baseMessage.getSender().getUid().equalsIgnoreCase(BeldeTro.getLoggedInUser().getUid())) {
                    markAsDelivered(baseMessage.getId(), baseMessage.getReceiverType().equalsIgnoreCase("group") ? baseMessage.getReceiverUid() : baseMessage.getSender().getUid(), baseMessage.getReceiverType());
                }
                messageReceivedListener.onMessageReceived(baseMessage);
            } catch (Exception e) {
                CoreUtils.logException(e, new StringBuilder("Message parsing Exception : "));
            }
        }
    };

    /**
     * Used for the ALL_USERS and ROLES subscription types. The payload is parsed as a User JSON. A
     * status of "available", in any letter case, is renamed "online", and any other status is
     * forwarded unchanged.
     */
    private PubSubDataListener pubSubDataListener = new PubSubDataListener() {
        @Override
        public void onPubSubDataReceived(String data) {
            Logger.error(TAG,data);
            User user = User.fromJson(data);
            if (user.getStatus().equalsIgnoreCase("available")) {
                user.setStatus("online");
                presenceChangedListener.onUserPresenceChanged(user, null);
            } else {
                presenceChangedListener.onUserPresenceChanged(user, null);
            }
        }
    };

    /**
     * Turns incoming chat-state messages into TypingIndicator events. When the stanza carried no
     * user extension (user is null), the sender is loaded from the vCard of the resource-less JID
     * in data, which is a blocking IQ. Failures are logged and the event is dropped.
     */
    private ChatStatesMessageListener chatStatesMessageListener = new ChatStatesMessageListener() {
        @Override
        public void onTypingStarted(String data, User user, String receiverId, String receiverType, JSONObject metaData) {
            Logger.error(TAG,"Typing started...!!!");
            try {
                TypingIndicator typingIndicator = new TypingIndicator(receiverId, receiverType, metaData);
                typingIndicator.setSender(user == null ? BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection)
                        .loadVCard(BeldeTroUtils.getJIDWithoutResource(data))) : user);
                typingListener.onUserTypingStart(typingIndicator);
            } catch (Exception e) {
                CoreUtils.logException(e, new StringBuilder("Chat States Listener Exception onTypingStarted : "));
            }
        }

        @Override
        public void onTypingStopped(String data, User user, String receiverId, String receiverType, JSONObject metaData) {
            Logger.error(TAG,"Typing stopped...!!!");
            try {
                TypingIndicator typingIndicator = new TypingIndicator(receiverId, receiverType, metaData);
                typingIndicator.setSender(user == null ? BeldeTroUtils.getuserFromVCard(VCardManager.getInstanceFor(connection)
                        .loadVCard(BeldeTroUtils.getJIDWithoutResource(data))) : user);
                typingListener.onUserTypingEnd(typingIndicator);
            } catch (Exception e) {
                CoreUtils.logException(e, new StringBuilder("Chat States Exception onTypingStopped : "));
            }
        }
    };

    /**
     * Builds a MessageReceipt from an incoming delivered or read extension. The XMPP id is mapped
     * back to the numeric message id. For "delivered" the timestamp and deliveredAt are both set
     * to ts, and for "read" the timestamp and readAt are. Any other receiptType is still
     * forwarded, with neither time set.
     */
    private ReceiptsListener receiptsListener = new ReceiptsListener() {
        @Override
        public void onMessageReceiptReceived(String messageId, String data, User user, String receiverId, String receiverType, long ts, String receiptType) {
            MessageReceipt messageReceipt = new MessageReceipt();
            try {
                messageReceipt.setMessageId(BeldeTroUtils.getMessageIdFromXmppId(messageId));
                messageReceipt.setReceivertype(receiverType);
                messageReceipt.setReceiverId(receiverId);
                // The comparison ignores case, so "Delivered" and "delivered" both take this
                // branch.
                if (receiptType.equalsIgnoreCase("delivered")) {
                    messageReceipt.setTimestamp(ts);
                    messageReceipt.setDeliveredAt(ts);
                } else if (receiptType.equalsIgnoreCase("read")) {
                    messageReceipt.setTimestamp(ts);
                    messageReceipt.setReadAt(ts);
                }
                messageReceipt.setReceiptType(receiptType);
                // As with typing, a null user triggers a blocking vCard load for the sender's bare
                // JID. If that load fails, the catch below logs it and no receipt reaches the app.
                messageReceipt.setSender(user == null ? BeldeTroUtils.getuserFromVCard(VCardManager
                        .getInstanceFor(connection).loadVCard(BeldeTroUtils.getJIDWithoutResource(data))) : user);
                messageReceiptsListener.onMessageReceiptReceived(messageReceipt);
            } catch (Exception e) {
                CoreUtils.logException(e, new StringBuilder("Receipts Exception : "));
            }
        }
    };

    /**
     * The payload is a room JID, which goes straight to joinGroup. joinGroup itself checks for
     * throttling and polling.
     */
    private CarbonGroupJoinListener carbonGroupJoinListener = new CarbonGroupJoinListener() {
        @Override
        public void onCarbonGroupJoined(String data) {
            try {
                joinGroup(data);
            } catch (Exception e) {
                Logger.exception(TAG, "onCarbonGroupJoined : " + e.getMessage());
            }
        }
    };

    /**
     * A settings stanza from the server triggers BeldeTro.restart instead of applying the settings
     * in place.
     */
    private SettingsListener settingsListener = new SettingsListener() {
        @Override
        public void onSettingsChanged() {
            Logger.error(TAG, "onSettingsChanged");
            BeldeTro.restart();

        }
    };

    /**
     * Handles a resource-conflict IQ by rebuilding the session. getResource is called with true
     * before the rebuild, and createXMPPConnection reads it with false. The old connection is
     * closed first, because createXMPPConnection replaces the field and the old object would
     * otherwise stay open unreferenced.
     */
    private ConflicIQListener conflicIQListener = new ConflicIQListener() {
        @Override
        public void onReourceConflict() {
            Logger.error("onResourceConflict encountered");
            BeldeTroUtils.getResource(true);
            if (connection != null) {
                connection.disconnect();
            }
            Settings settings = SettingsRepo.getSettings();
            CurrentUser currentUser = CurrentUserRepo.getCurrentUser();
            // Reads stored settings and the stored user. A null CurrentUser makes getIdentity
            // throw here, after the old connection is already closed.
            createXMPPConnection(settings);
            XMPPInit(appSettings, currentUser.getIdentity(), currentUser.getSecret());
        }
    };


    /**
     * Reacts to PingController. A lost connection marks the socket disconnected and clears
     * isConnectedOnce so network changes may reconnect again. Both callbacks go through
     * checkStateAndConnect, which does nothing while a connect is in progress or the socket is
     * connected.
     */
    private PingController.PingConnectionStateListener pingListener = new PingController.PingConnectionStateListener() {
        @Override
        public void onDisconnected() {
            Logger.error(TAG,"onDisconnected ");
            ConnectionController.getInstance().onWSDisconnected();
            isConnectedOnce = false;
            checkStateAndConnect();
        }

        @Override
        public void onReconnected() {
            Logger.error(TAG,"onReconnected ");
            checkStateAndConnect();
        }
    };


    /**
     * Throws if init has not run, so every public entry point depends on init being called first.
     */
    public static synchronized XMPPConnectionService getInstance() {
        if (xmppConnectionService == null)
            throw new RuntimeException(" Please call the BeldeTro.init() method preferably in the onCreate() method of the application class before calling any other methods related to BeldeTro");
        return xmppConnectionService;
    }

    /**
     * Each call overwrites the static context and settings, but the instance is created only on
     * the first call. A repeat init keeps the existing connection and listeners.
     */
    public static void init(Context context, AppSettings appSettings) {
        XMPPConnectionService.appSettings = appSettings;
        XMPPConnectionService.context = context;
        if (xmppConnectionService == null) {
            xmppConnectionService = new XMPPConnectionService();
        }
    }

    private XMPPConnectionService() {
    }

    /**
     * Runs after each successful authentication. wsState is set to CONNECTED first. Every later
     * step checks again that the connection is still connected and authenticated, so a drop
     * part-way through skips the remaining steps instead of sending on a closed stream.
     */
    private void postAuthenticationSetup() {
        wsState = WS_STATE_CONNECTED;
        Logger.error(TAG, "Inside postAuthenticationSetup ");
        try {
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // The builder disables presence at login (setSendPresence(false)), so the
                // available presence with priority 1 is sent here, only after authentication.
                Presence presence = new Presence(Presence.Type.available);
                presence.setPriority(1);
                connection.sendStanza(presence);
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Smack's automatic receipt replies are turned off. Delivered and read receipts go
                // out only through markAsDelivered and markAsRead, with custom extensions.
                DeliveryReceiptManager.getInstanceFor(connection)
                        .setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.disabled);
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                CarbonManager carbonManager = CarbonManager.getInstanceFor(connection);
                // Carbons are requested only when the server advertises support. Otherwise copies
                // of this account's messages from other resources are not received.
                if (carbonManager.isSupportedByServer())
                    carbonManager.setCarbonsEnabled(true);
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
                // Each login resets the fixed delay to the initial 3 seconds, which undoes any
                // increase from earlier reconnectionFailed calls.
                reconnectionManager.setFixedDelay(XMPP_RECONNECT_INITIAL_INTERVAL);
                reconnectionManager.enableAutomaticReconnection();
                isConnectedOnce = true;
            }
            if (connection != null && connection.isConnected() && connection.isAuthenticated()) {
                // Each handler receives only stanzas its filter accepts. They are async listeners,
                // so the handlers run off the connection's reader thread and may make blocking
                // calls such as vCard loads.
                connection.addAsyncStanzaListener(messageDataListener, new MessageDataFilter());
                connection.addAsyncStanzaListener(chatStatesMessageListener, new ChatStatesFilter());
                connection.addAsyncStanzaListener(receiptsListener, new ReceiptsFilter());
                connection.addAsyncStanzaListener(carbonGroupJoinListener, new CarbonGroupJoinFilter());
                connection.addAsyncStanzaListener(settingsListener, new SettingsFilter());
                connection.addAsyncStanzaListener(conflicIQListener, new ConflictIQFilter());
            }
            // Skipped when appSettings is null, in which case no presence subscription is set up.
            if (appSettings != null && connection != null && connection.isConnected() && connection.isAuthenticated()) {
                handlePresenceSubscriptions(appSettings);
            }
            // A null appSettings counts as auto-join enabled. For example, init(context, null)
            // still joins every hosted room after login.
            boolean isAutoJoinEnabled = appSettings == null || appSettings.isAutoJoinEnabled();
            if (connection != null && connection.isConnected() && connection.isAuthenticated() && isAutoJoinEnabled)
                joinGroups();
        } catch (SmackException e) {
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.error("SmackException " + e.getMessage());
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                    "SmackException",e.getMessage()));
        } catch (XMPPException e) {
            wsState = WS_STATE_NOT_CONNECTED;
            Logger.error("XMPPException " + e.getMessage());
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                    "XMPPException",e.getMessage()));
        } catch (Exception e) {
            wsState = WS_STATE_NOT_CONNECTED;
            CoreUtils.logException(e, new StringBuilder("Exception "));
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                    "ERROR_XMPP",e.getMessage()));
        }
    }

    /**
     * Subscribes the logged-in user's JID to one pubsub node on the service at "pubsub." followed
     * by the JID host from settings. For example, host h gives pubsub.h. Every exception is
     * printed and ignored, and a null connection makes this a no-op.
     */
    private void subscribeToNode(String node) {
        Settings settings = SettingsRepo.getSettings();
        if (connection != null) {
            try {
                PubSubManager pubSubManager = PubSubManager.getInstanceFor(connection, JidCreate.bareFromOrThrowUnchecked(
                        Logger.isDev() ? String.format("pubsub.%s", BeldeTroUtils.getFinalJidHost(settings))
                                : String.format("pubsub.%s", BeldeTroUtils.getFinalJidHost(settings))));
                pubSubManager.getNode(node).subscribe(BeldeTroUtils.getLoggedInUserJid());
            } catch (SmackException.NoResponseException e) {
                e.printStackTrace();
            } catch (XMPPException.XMPPErrorException e) {
                e.printStackTrace();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            } catch (InterruptedException | PubSubException.NotAPubSubNodeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One subscribe request per role. A failure on one role does not stop the rest, because
     * subscribeToNode handles its own exceptions.
     */
    private void subscribeToRoles(List<String> roles) {
        for (String role : roles)
            subscribeToNode(BeldeTroUtils.getNodeForRole(role));
    }

    /**
     * isConnected sends a ping and waits for the reply. If the ping fails, the whole call is
     * deferred under one tag until the next authentication. An unrecognised subscription type
     * matches no case and acts like "NONE". FRIENDS only adds a presence listener and subscribes
     * to nothing.
     */
    private void handlePresenceSubscriptions(AppSettings appSettings) {
        if (isConnected()) {
            switch (appSettings.getSubscriptionType()) {
                case "NONE":
                    break;
                case "ALL_USERS":
                    subscribeToNode(BeldeTroUtils.getNodeForAllUsers());
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;
                case "FRIENDS":
                    connection.addAsyncStanzaListener(presenceUpdatedListener, new PresenceDataFilter());
                    break;
                case "ROLES":
                    subscribeToRoles(appSettings.getRoles());
                    connection.addAsyncStanzaListener(pubSubDataListener, new PubSubDataFilter());
                    break;
            }
        } else {
            // The deferred action removes its own entry before running again, so a second failure
            // registers a fresh entry instead of being lost.
            addConnectedListener("handlePresenceSubscriptions", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("handlePresenceSubscriptions");
                    handlePresenceSubscriptions(appSettings);
                }
            });
        }
    }

    /**
     * Only the failure path is handled here. Success is reported through
     * XMPPConnectionListener.authenticated. The error type names the exception family, so an
     * IOException is reported as "IOException".
     */
    private void XMPPLogin(String identity, String authToken) {
        try {
            connection.login(identity, authToken);
        } catch (SmackException | XMPPException | IOException e) {
            wsState = WS_STATE_NOT_CONNECTED;
            CoreUtils.logException(e, new StringBuilder("Login Error : "));
            String errorType = "";
            if ((e instanceof SmackException)) {
                errorType = "SmackException";
            } else if ((e instanceof XMPPException)) {
                Logger.error(TAG, " Inside XMPPException : " + e.getMessage());
                errorType = "XMPPException";
            } else {
                errorType = "IOException";
            }
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(errorType,e.getMessage()));
        } catch (Exception e) {
            wsState = WS_STATE_NOT_CONNECTED;
            CoreUtils.logException(e, new StringBuilder("Exception "));
            ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                    "ERROR_XMPP",e.getMessage()));
        }
    }

    /**
     * Asks the MUC service for its hosted rooms and joins each one in turn. It does nothing while
     * the connection status is "featureThrottled". Transport-level failures defer a full retry
     * until the next authentication, and any other exception is only logged.
     */
    private void joinGroups() {
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            MultiUserChatManager manager = MultiUserChatManager.getInstanceFor(connection);
            try {
                // The room map is copied into a list before iterating. Each joinGroup call makes
                // its own throttle and polling checks.
                List<HostedRoom> hostedRooms = new ArrayList<>(manager.getRoomsHostedBy(BeldeTroUtils.getMUCHost()).values());
                for (HostedRoom room : hostedRooms) {
                    Logger.error(TAG, "Joining room : " + room.getJid());
                    joinGroup(room.getJid().toString());
                }
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException e) {
                Logger.error("Join Groups Exception : " + e.getMessage());
                addConnectedListener("joinGroups", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("joinGroups");
                        joinGroups();
                    }
                });
            } catch (Exception e) {
                Logger.exception(TAG, "joinGroups : " + e.getMessage());
            }
        }
        else
        {
            Logger.error(TAG,"joinGroups disabled in feature throttled mode");
        }
    }

    /**
     * Runs from inside each deferred action before it retries. ConcurrentHashMap allows this
     * removal while authenticated is iterating the same map.
     */
    private void removeConnectedListener(String tag)
    {
        connectedListenerMap.remove(tag);
    }

    /**
     * May be null before createXMPPConnection, or a closed connection after disconnect.
     */
    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public void setXMPPLoginListener(XMPPLoginListener xmppLoginListener) {
        this.xmppLoginListener = xmppLoginListener;
    }

    public void removeXMPPLoginListener() {
        this.xmppLoginListener = null;
    }

    /**
     * Joins a MUC room by sending available presence to room/nickname, using the logged-in user's
     * JID as the nickname. For example, room r gives r/<user JID>. It is skipped when throttled or
     * while message polling runs. A failed send is only printed and is not deferred.
     */
    public void joinGroup(final String roomJid) {
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if(!PollManager.getInstance().isMessagePolling()) {
                try {
                    Stanza presence = new Presence(Presence.Type.available);
                    presence.setTo(JidCreate.fromOrThrowUnchecked(roomJid + "/" + BeldeTroUtils.getLoggedInUserJid()));
                    presence.setFrom(BeldeTroUtils.getFullJid(context, CurrentUserRepo.getCurrentUser().getIdentity()));
                    Logger.error(TAG, roomJid);
                    connection.sendStanza(presence);
                } catch (SmackException.NotConnectedException | InterruptedException e) {
                    e.printStackTrace();
                }
            }
            else
            {
                Logger.error(TAG,"joinGroup disabled while polling");
            }
        }
        else
        {
            Logger.error(TAG,"joinGroup disabled in feature throttled mode");
        }
    }

    /**
     * Leaves a room by sending unavailable presence to the same room/nickname address that
     * joinGroup uses. Unlike joinGroup, it does not check throttling, and a send failure is
     * deferred and retried after the next authentication. It is skipped while polling.
     */
    public void leaveGroup(final String roomJid) {
        if(!PollManager.getInstance().isMessagePolling()) {
            try {
                Presence presence = new Presence(Presence.Type.unavailable);
                presence.setTo(JidCreate.fromOrThrowUnchecked(roomJid + "/" + BeldeTroUtils.getLoggedInUserJid()));
                presence.setFrom(BeldeTroUtils.getFullJid(context, CurrentUserRepo.getCurrentUser().getIdentity()));
                connection.sendStanza(presence);
            } catch (SmackException.NotConnectedException | InterruptedException e) {
                addConnectedListener("leaveGroup", new SmackConnectedListener() {
                    @Override
                    public void onConnected() {
                        removeConnectedListener("leaveGroup");
                        leaveGroup(roomJid);
                    }
                });
            }
        }
        else
        {
            Logger.error(TAG,"leaveGroup disabled while polling");
        }
    }

    /**
     * Reconnects only when no connect is in progress and none is established, and only when a
     * stored user exists. It closes the current connection and reuses the same object, because
     * XMPPInit connects whatever the connection field holds.
     */
    private void checkStateAndConnect()
    {
        if(wsState!=WS_STATE_CONNECTING&&wsState!=WS_STATE_CONNECTED) {
            CurrentUser currentUser = CurrentUserRepo.getCurrentUser();
            if (currentUser != null) {
                if (connection != null)
                    connection.disconnect();
                XMPPInit(appSettings, currentUser.getIdentity(), currentUser.getSecret());
            }
        }
    }

    /**
     * Closes the stream but keeps the connection object, so XMPPInit can connect it again. wsState
     * is not changed here.
     */
    public void disconnect()
    {
        if(connection!=null) {
            connection.disconnect();
        }
    }

    /**
     * createXMPPConnection must have run first, because the worker thread checks for a null
     * connection and skips both steps if it is null. The state is set to CONNECTING before the
     * thread starts, which makes checkStateAndConnect ignore calls during the attempt.
     */
    public void XMPPInit(final AppSettings appSettings, final String identity, final String authToken) {
        wsState = WS_STATE_CONNECTING;
        ConnectionController.getInstance().onWSConnecting();
        XMPPConnectionService.appSettings = appSettings;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A connection that is already connected but not logged in skips connect and
                    // goes straight to login. An authenticated one is left alone.
                    if (connection != null && !connection.isConnected())
                        connection.connect();
                    if (connection != null && connection.isConnected() && !connection.isAuthenticated())
                    XMPPLogin(identity, authToken);
                } catch (SmackException e) {
                    // Each failure type is reported with its own error code and resets wsState so
                    // a later network change or ping can retry.
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("SmackException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                            "SmackException",e.getMessage()));
                } catch (IOException e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("IOException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                            "IOException",e.getMessage()));
                } catch (XMPPException e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    Logger.error("XMPPException " + e.getMessage());
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                            "XMPPException",e.getMessage()));
                } catch (Exception e) {
                    wsState = WS_STATE_NOT_CONNECTED;
                    CoreUtils.logException(e, new StringBuilder("Exception "));
                    ConnectionController.getInstance().onErrorConnectingWS(new BeldeTroException(
                            "ERROR_XMPP",e.getMessage()));
                }
            }
        });
        thread.start();
    }

    /**
     * Builds a new connection from settings and attaches the listeners and parsers. Any exception,
     * for example a non-numeric chat port, is logged and leaves the previous connection field
     * unchanged. Each call registers the ping listener with PingController again.
     */
    public void createXMPPConnection(Settings settings) {
        try {
            XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
            // TLS is mandatory, except towards a loopback chat server (BeldeTroUtils.getSecurityMode). The service name (the JID domain) and the host (the socket
            // address) come from separate settings and may differ.
            builder.setSecurityMode(BeldeTroUtils.getSecurityMode(settings));
            builder.setXmppDomain(BeldeTroUtils.getFinalJidHost(settings));
            builder.setHost(BeldeTroUtils.getFinalChatHost(settings));
            // The resource comes from getResource(false). The conflict handler calls
            // getResource(true) before rebuilding through this method.
            builder.setResource(BeldeTroUtils.getResource(false));
            // The port is stored as a string in settings, so a value that is not an integer makes
            // parseInt throw, and the catch below handles it.
            builder.setPort(Integer.parseInt(settings.getChatWSPort()));
            if (Logger.isLogsEnabled())
                builder.enableDefaultDebugger();
            // Presence is deferred until postAuthenticationSetup has run, which sends it with
            // priority 1.
            builder.setSendPresence(false);

            builder.setKeystoreType("BKS");
            connection = new XMPPTCPConnection(builder.build());
            connection.setReplyTimeout(XMPP_CONNECTION_TIMEOUT);
            // USER mode makes Smack set the from address of outgoing stanzas to the logged-in
            // user's JID.
            connection.setFromMode(XMPPConnection.FromMode.USER);
            // One object is registered both as connection listener and as reconnection listener,
            // so login, close and reconnect events all reach XMPPConnectionListener.
            XMPPConnectionListener connectionListener = new XMPPConnectionListener();
            connection.addConnectionListener(connectionListener);
            // Smack reports reconnection attempts to a separate listener.
            ReconnectionManager.getInstanceFor(connection).addReconnectionListener(connectionListener);
            // The roster is not fetched at login. Presence data comes instead from pubsub nodes or
            // the custom presence IQ.
            Roster.getInstanceFor(connection).setRosterLoadedAtLogin(false);
            // ProviderManager is static, so these element name and namespace pairs are registered
            // for the whole process. A second call re-registers the same keys with new provider
            // instances.
            ProviderManager.addIQProvider("presences", "jabber:client", new PresenceIQProvider());
            ProviderManager.addExtensionProvider("deliveredAt", "jabber:client", new DeliveredAtExtensionProvider());
            ProviderManager.addExtensionProvider("readAt", "jabber:client", new ReadAtExtensionProvider());
            ProviderManager.addExtensionProvider("read", "urn:xmpp:receipts", new ReadExtensionProvider());
            ProviderManager.addExtensionProvider("delivered", "urn:xmpp:receipts", new DeliveredExtensionProvider());
            ProviderManager.addExtensionProvider("forwarded", "urn:xmpp:forward:0",new ForwardedProvider());
            ProviderManager.addExtensionProvider("sent", "urn:xmpp:carbons:2",new CarbonManagerProvider());
            ProviderManager.addExtensionProvider("received", "urn:xmpp:carbons:2",new CarbonManagerProvider());
            ProviderManager.addIQProvider("muc_join","beldetro.io.muc.join",new CarbonGroupJoinIQProvider());
            ProviderManager.addIQProvider("settings","com.beldetro:settings",new SettingsIQProvider());
            ProviderManager.addExtensionProvider("user","com.beldetro.models:User",new UserExtensionProvider());
            PingController.getInstance().addPingListener(pingListener);
        } catch (Exception e) {
            Logger.exception(TAG, " createXMPPConnection : " + e.getMessage());
        }
    }

    public void addMessageReceivedListener(BeldeTro.MessageReceivedListener messageReceivedListener) {
        this.messageReceivedListener = messageReceivedListener;
    }

    public void addPresenceChangedListener(PresenceChangedListener presenceChangedListener) {
        this.presenceChangedListener = presenceChangedListener;
    }

    public void addReceiptsListener(MessageReceiptsListener messageReceiptsListener) {
        this.messageReceiptsListener = messageReceiptsListener;
    }

    public void addTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    /**
     * Returns true only if a ping to the server is answered. Each call is a network round trip
     * that can block up to the reply timeout. A null connection, a failed ping or a
     * not-connected/interrupted exception all give false.
     */
    public boolean isConnected() {
        try {
            return (connection != null) && PingManager.getInstanceFor(connection).pingMyServer();
        } catch (SmackException.NotConnectedException | InterruptedException e) {
            return false;
        }
    }

    /**
     * Reconnects only when the device reports a network and isConnectedOnce is false. After a
     * normal login the flag is true, so network changes are ignored until the ping listener clears
     * it.
     */
    public void onNetworkChanged()
    {
        Logger.error(TAG,"onNetworkChanged called : "+wsState);
        if(BeldeTroUtils.isConnectedToNetwork(context)&&!isConnectedOnce)
            checkStateAndConnect();
    }

    public static int getWsState() {
        return wsState;
    }

    public static boolean isConnectedOnce()
    {
        return isConnectedOnce;
    }

    /**
     * Replaces any pending action with the same tag. The map holds at most one deferred action per
     * operation type.
     */
    private void addConnectedListener(String tag,SmackConnectedListener smackConnectedListener)
    {
        connectedListenerMap.put(tag,smackConnectedListener);
    }

    /**
     * Applies a new fixed delay and enables automatic reconnection again. Nothing happens when
     * there is no connection.
     */
    private void resetReconnectInterval(int reconnectInterval)
    {
        Logger.error(TAG,"Updating Reconnect Interval to : "+reconnectInterval);
        if(connection!=null) {
            ReconnectionManager reconnectionManager = ReconnectionManager.getInstanceFor(connection);
            reconnectionManager.setFixedDelay(reconnectInterval);
            reconnectionManager.enableAutomaticReconnection();
        }
    }

    // Call to send the typing start event
    public void startTyping(String id, String type, JSONObject metadata) {
        final String methodName =  DebugUtils.currentStackTrace()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if(!PollManager.getInstance().isMessagePolling()) {
                // A null Settings also takes the "disabled in HIGH_VOL mode" branch, so that log
                // line covers both cases.
                if (settings != null&&!settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        final Message.Type messageType = (type.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat);
                        final String receiverJid = (type.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(id)) : BeldeTroUtils.getFullMUCJid(id));
                        Message message = new Message();
                        message.setType(messageType);
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(JidCreate.fromOrThrowUnchecked(receiverJid));
                        if (metadata != null)
                            message.setBody(metadata.toString());
                        message.addExtension(new ComposingElement());
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Start Typing Exception : " + e.getMessage());
                        }
                    } catch (Exception e) {
                        // Any other failure, such as a malformed JID, goes to
                        // BeldeTro.handleException with the receiver and metadata as context.
                        HashMap<String, String> param = ProfileStep.mapOf("receiverId", id, "receiverType", type);
                        param.put("metadata", String.valueOf(metadata));
                        BeldeTro.handleException(methodName, e, param);
                    }
                }
                else
                {
                    Logger.error(TAG,methodName+" disabled in HIGH_VOL mode");
                }
            }
            else
            {
                Logger.error(TAG,methodName+" disabled while polling");
            }
        }
        else
        {
            Logger.error(TAG,methodName+" disabled in Feature throttled mode");
        }
    }

    // Call to send the typing end event
    public void endTyping( String id, String type, JSONObject metadata) {
        final String methodName =  DebugUtils.currentStackTrace()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if(!PollManager.getInstance().isMessagePolling()) {
                if (settings != null&&!settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        final Message.Type messageType = (type.equalsIgnoreCase("user") ? Message.Type.chat : Message.Type.groupchat);
                        final String receiverJid = (type.equalsIgnoreCase("user") ? BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(id)) : BeldeTroUtils.getFullMUCJid(id));
                        Message message = new Message();
                        message.setType(messageType);
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(JidCreate.fromOrThrowUnchecked(receiverJid));
                        if (metadata != null)
                            message.setBody(metadata.toString());
                        message.addExtension(new PausedElement());
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("End Typing Exception " + e.getMessage());
                        }
                    } catch (Exception e) {
                        HashMap<String, String> param = ProfileStep.mapOf("receiverId", id, "receiverType", type);
                        param.put("metadata", String.valueOf(metadata));
                        BeldeTro.handleException(methodName, e, param);
                    }
                }
                else
                {
                    Logger.error(TAG,methodName+" disabled in HIGH_VOL mode");
                }
            }
            else
            {
                Logger.error(TAG,methodName+" disabled while polling");
            }
        }
        else
        {
            Logger.error(TAG,methodName+" disabled in feature throttled mode");
        }
    }

    // Call to send the Delivered status
    public void markAsDelivered(int messageId, String id, String type) {
        final String methodName =  DebugUtils.currentStackTrace()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if(!PollManager.getInstance().isMessagePolling()) {
                if (settings != null&&!settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = (type.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat);
                        String receiverJid = (type.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(id) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(id)));
                        Message message = new Message();
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(JidCreate.fromOrThrowUnchecked(receiverJid));
                        message.setType(messageType);
                        DeliveredExtensionElement deliveredExtensionElement = new DeliveredExtensionElement();
                        // The numeric id is converted to the XMPP id form, and receiptsListener
                        // converts incoming ids back with getMessageIdFromXmppId.
                        deliveredExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
                        deliveredExtensionElement.setReceiverId(id);
                        deliveredExtensionElement.setType(type);
                        message.addExtension(deliveredExtensionElement);
                        message.addExtension(new DeliveredAtExtensionElement());
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Mark As Delivered Exception : " + e.getMessage());
                            // The retry calls the whole method again, so all the throttle, polling
                            // and mode gates are checked once more when it runs.
                            addConnectedListener("markAsDelivered", new SmackConnectedListener() {
                                @Override
                                public void onConnected() {
                                    removeConnectedListener("markAsDelivered");
                                    markAsDelivered(messageId, id, type);
                                }
                            });
                        }

                    } catch (Exception e) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("messageId", String.valueOf(messageId));
                        param.put("receiverType", type);
                        param.put("receiverId", id);
                        BeldeTro.handleException(methodName, e, param);
                    }
                }
                else
                {
                    Logger.error(TAG,methodName+" disabled in HIGH_VOL mode");
                }
            }
            else
            {
                Logger.error(TAG,methodName+" disabled while polling");
            }
        }
        else
        {
            Logger.error(TAG,methodName+" disabled in feature throttled mode");
        }
    }

    // Call to send the Read status
    public void markAsRead(int messageId, String id, String type) {
        final String methodName =  DebugUtils.currentStackTrace()[0].getMethodName();
        Settings settings = SettingsRepo.getSettings();
        if(connection!=null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            if(!PollManager.getInstance().isMessagePolling()) {
                if (settings != null&&!settings.getMode().equalsIgnoreCase("HIGH_VOL")) {
                    try {
                        Message.Type messageType = (type.equalsIgnoreCase("group") ? Message.Type.groupchat : Message.Type.chat);
                        String receiverJid = (type.equalsIgnoreCase("group") ? BeldeTroUtils.getFullMUCJid(id) : BeldeTroUtils.getBareJidFromIdentity(BeldeTroUtils.getJidFromId(id)));
                        Message message = new Message();
                        message.setFrom(BeldeTroUtils.getLoggedInUserJid());
                        message.setTo(JidCreate.fromOrThrowUnchecked(receiverJid));
                        message.setType(messageType);
                        ReadExtensionElement readExtensionElement = new ReadExtensionElement();
                        readExtensionElement.setMessageId(BeldeTroUtils.getXmppIdFromMessageId(messageId));
                        readExtensionElement.setReceiverId(id);
                        readExtensionElement.setReceiverType(type);
                        message.addExtension(readExtensionElement);
                        message.addExtension(new ReadAtExtensionElement());
                        UserExtensionElement userExtensionElement = new UserExtensionElement();
                        userExtensionElement.setUser(BeldeTro.getLoggedInUser());
                        message.addExtension(userExtensionElement);
                        try {
                            connection.sendStanza(message);
                        } catch (SmackException.NotConnectedException e) {
                            Logger.error("Mark As Read Exception : " + e.getMessage());
                            addConnectedListener("markAsRead", new SmackConnectedListener() {
                                @Override
                                public void onConnected() {
                                    removeConnectedListener("markAsRead");
                                    markAsRead(messageId, id, type);
                                }
                            });
                        }

                    } catch (Exception e) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("messageId", String.valueOf(messageId));
                        param.put("receiverType", type);
                        param.put("receiverId", id);
                        BeldeTro.handleException(methodName, e, param);
                    }
                }
                else
                {
                    Logger.error(TAG,methodName+" disabled in HIGH_VOL mode");
                }
            }
            else
            {
                Logger.error(TAG,methodName+" disabled while polling");
            }
        }
        else
        {
            Logger.error(TAG,methodName+" disabled in feature throttled mode");
        }
    }

    /**
     * Requests presence for the given identities through a custom IQ. If the ping check fails, the
     * whole request is deferred until the next authentication. On success, only a reply parsed as
     * PresenceIQ reaches the listener. Errors reach it with a null list and an ERROR_XMPP
     * exception.
     */
    public void getPresence(final String identities, final PresenceReceivedListener presenceReceivedListener) {
        if (isConnected()) {
            PresenceIQ presenceIQ = new PresenceIQ(BeldeTroUtils.getLoggedInUserJid(), identities);
                // The reply is matched by the fixed id "CC^PRESENCE" and the IQ type, not by this
                // request's own id. PresenceIQ must therefore be sent with that id, and
                // overlapping requests all match the same filter. A lost connection also arrives
                // through the exception callback.
                connection.<Stanza>sendAsync(presenceIQ, new StanzaFilter() {
                    @Override
                    public boolean accept(Stanza stanza) {
                        return (stanza instanceof IQ && "CC^PRESENCE".equalsIgnoreCase(stanza.getStanzaId()));
                    }
                }).onSuccess(new SuccessCallback<Stanza>() {
                    @Override
                    public void onSuccess(Stanza stanza) {
                        if (stanza instanceof PresenceIQ) {
                            presenceReceivedListener.onPresenceReceived(((PresenceIQ) stanza).getUserPresences(), null);
                        }
                    }
                }).onError(new ExceptionCallback<Exception>() {
                    @Override
                    public void processException(Exception exception) {
                        Logger.error(TAG, "Presene Response Exception : " + exception.getMessage());
                        presenceReceivedListener.onPresenceReceived(null, new BeldeTroException("ERROR_XMPP",exception.getMessage()));
                    }
                });
        } else {
            addConnectedListener("getPresence", new SmackConnectedListener() {
                @Override
                public void onConnected() {
                    removeConnectedListener("getPresence");
                    getPresence(identities, presenceReceivedListener);
                }
            });
        }
    }

    /**
     * Lists the rooms hosted on the MUC service, maps each room JID to a group guid, and delivers
     * the list on the main thread. It requires a logged-in connection and no throttling, and
     * otherwise only logs without calling the callback. A not-connected error is deferred, and
     * other errors are posted to onError.
     */
    public void getJoinedGroups(final BeldeTro.CallbackListener<List<String>> callbackListener) {
        Logger.error(TAG, "Connection : " + connection);
        Logger.error(TAG, "Connection Status : " + ConnectionController.getInstance().getConnectionStatus());
        if (connection != null && connection.getUser() != null&&!ConnectionController.getInstance().getConnectionStatus().equalsIgnoreCase("featureThrottled")) {
            MultiUserChatManager manager = MultiUserChatManager.getInstanceFor(connection);
            List<String> guids = new ArrayList<>();

            try {
                List<HostedRoom> hostedRooms = new ArrayList<>(manager.getRoomsHostedBy(BeldeTroUtils.getMUCHost()).values());
                for (HostedRoom room : hostedRooms) {
                    guids.add(BeldeTroUtils.getGUIDFromMUC(room.getJid()));
                }
                BeldeTro.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callbackListener.onSuccess(guids);
                    }
                });
            } catch (SmackException.NoResponseException | XMPPException.XMPPErrorException | SmackException.NotConnectedException
                    | InterruptedException | MultiUserChatException.NotAMucServiceException e) {
                // NotAMucServiceException and the other listed failures all reach onError with
                // code ERROR_FETECH_JOINED_GROUPS. Only NotConnectedException waits for
                // reconnection instead.
                Exception exception = e;
                CoreUtils.logException(exception, new StringBuilder("Fetch Joined Groups Exception : "));
                if ((exception instanceof SmackException.NotConnectedException)) {
                    addConnectedListener("getJoinedGroups", new SmackConnectedListener() {
                        @Override
                        public void onConnected() {
                            removeConnectedListener("getJoinedGroups");
                            getJoinedGroups(callbackListener);
                        }
                    });
                } else {
                    final Exception cause2 = exception;
                    BeldeTro.postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackListener.onError(new BeldeTroException("ERROR_FETECH_JOINED_GROUPS", cause2.getMessage()));
                        }
                    });
                }
            }
        }
        else
        {
           Logger.error(TAG,"getJoinedGroups disabled in feature throttled mode");
        }
    }

    /**
     * Receives either a presence list or an exception, and the other argument is null.
     */
    public interface PresenceReceivedListener
    {
        void onPresenceReceived(List<UserPresence> userPresenceList, BeldeTroException beldeTroException);
    }

    /**
     * PresenceChangedListener gets updates from both pubsub and FRIENDS presence. The handlers
     * here always pass a null exception.
     */
    public interface PresenceChangedListener
    {
        void onUserPresenceChanged( User user, BeldeTroException exception);
    }

    public interface TypingListener {
        void onUserTypingStart(TypingIndicator typingIndicator);

        void onUserTypingEnd(TypingIndicator typingIndicator);
    }

    public interface MessageReceiptsListener {
        void onMessageReceiptReceived(MessageReceipt messageReceipt);
    }

    /**
     * Only onLoginSuccessful is called in the code shown, from authenticated.
     */
    public interface XMPPLoginListener {
        void onLoginSuccessful();

        void onLoginError(BeldeTroException exception);
    }

    /**
     * Callback stored in connectedListenerMap and run once per authentication until it removes its
     * own entry.
     */
    public interface  SmackConnectedListener
    {
        void onConnected();
    }

    /**
     * Single listener for connection and reconnection events. It translates them into
     * ConnectionController calls and wsState changes, and it starts the post-login work.
     */
    public class XMPPConnectionListener implements ConnectionListener, ReconnectionListener {
        private XMPPConnectionListener() {
        }

        @Override
        public void connected(XMPPConnection xmppConnection) {
            Logger.error("XMPP Connection made");
        }

        /**
         * Order matters. The app and ConnectionController are told first, then the deferred
         * retries run, then postAuthenticationSetup registers the stanza listeners. A retry that
         * sends works because the session is already authenticated. Incoming stanzas are not
         * delivered to this service's handlers until setup finishes.
         */
        @Override
        public void authenticated(XMPPConnection xmppConnection, boolean resumed) {
            Logger.error("XMPP Authentication success");
            if (xmppLoginListener != null)
                xmppLoginListener.onLoginSuccessful();
            ConnectionController.getInstance().onWSConnected();
            // Iterating a ConcurrentHashMap tolerates each action removing its own entry, or
            // re-adding one, during the loop.
            for(Map.Entry<String,SmackConnectedListener> entry : connectedListenerMap.entrySet())
            {
                if(entry.getValue()!=null)
                    entry.getValue().onConnected();
            }
            wsState = WS_STATE_CONNECTED;
            if (xmppConnection != null && xmppConnection.isConnected() && xmppConnection.isAuthenticated())
                postAuthenticationSetup();
        }

        /**
         * A normal close reports disconnection but leaves wsState unchanged, so
         * checkStateAndConnect still treats a CONNECTED state as connected.
         */
        @Override
        public void connectionClosed() {
            Logger.error("XMPP connectionClosed");
            ConnectionController.getInstance().onWSDisconnected();
        }

        /**
         * An error close sets DISCONNECTED, which lets checkStateAndConnect start a fresh connect.
         */
        @Override
        public void connectionClosedOnError(Exception e) {
            wsState = WS_STATE_DISCONNECTED;
            CoreUtils.logException(e, new StringBuilder("XMPP connectionClosedOnError : "));
            ConnectionController.getInstance().onWSDisconnected();
        }

        @Override
        public void reconnectingIn(int seconds) {
            Logger.error("XMPP reconnectingIn : " + seconds);
            ConnectionController.getInstance().onWSReconnectingIn(seconds);
        }

        /**
         * Resets the attempt counter and the shared interval field after an automatic reconnect.
         * Authentication then runs postAuthenticationSetup again, which sets the fixed delay back
         * to 3 seconds.
         */
        public void reconnectionSuccessful() {
            Logger.error("XMPP reconnectionSuccessful");
            ConnectionController.getInstance().onWSReconnected();
            XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
            XMPP_RECONNECT_CURRENT_INTERVAL = XMPP_RECONNECT_INITIAL_INTERVAL;
            wsState = WS_STATE_CONNECTED;
        }

        /**
         * Raises the delay after every three failures. Starting at attempts 1 and interval 3, the
         * third failure makes attempts 4, so the delay becomes 6 and attempts resets to 1. Further
         * groups of three give 9, 12 and then 15, after which the interval stays at 15.
         */
        @Override
        public void reconnectionFailed(Exception e) {
            CoreUtils.logException(e, new StringBuilder("XMPP reconnectionFailed : "));
            Logger.error(TAG, "XMPP_RECONNECT_NUMER_OF_ATTEMPTS : " + XMPP_RECONNECT_NUMER_OF_ATTEMPTS);
            Logger.error(TAG, "XMPP_RECONNECT_CURRENT_INTERVAL : " + XMPP_RECONNECT_CURRENT_INTERVAL);
            XMPP_RECONNECT_NUMER_OF_ATTEMPTS += 1;
            if (XMPP_RECONNECT_NUMER_OF_ATTEMPTS > 3 && XMPP_RECONNECT_CURRENT_INTERVAL < XMPP_RECONNECT_MAX_INTERVAL) {
                // The new delay is computed from the old interval before that field is increased
                // on the next lines, so ReconnectionManager and the field end up with the same
                // value.
                resetReconnectInterval(XMPP_RECONNECT_CURRENT_INTERVAL + XMPP_RECONNECT_INITIAL_INTERVAL);
                XMPP_RECONNECT_NUMER_OF_ATTEMPTS = 1;
                XMPP_RECONNECT_CURRENT_INTERVAL += XMPP_RECONNECT_INITIAL_INTERVAL;
            }
        }
    }
}
