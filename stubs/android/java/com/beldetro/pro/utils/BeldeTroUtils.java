// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldetro.pro.core.Settings;
import com.beldetro.pro.models.CurrentUser;
import com.beldetro.pro.models.User;
import com.beldetro.pro.repo.CurrentUserRepo;
import com.beldetro.pro.repo.SettingsRepo;

import java.util.UUID;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.jxmpp.jid.DomainBareJid;
import org.jxmpp.jid.EntityBareJid;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Addresses: a user's JID is <uid>@<domain>, a group's room is <guid>@conference.<domain> and a
 * member's nickname in a room is the member's bare JID. Message ids travel as their decimal text.
 */
public class BeldeTroUtils {
    private static String resource;

    public static String getFinalJidHost(Settings settings) {
        return settings.getJidHost();
    }

    public static String getFinalChatHost(Settings settings) {
        return settings.getChatHost();
    }

    /** TLS is required, except towards this machine's own loopback server. */
    public static ConnectionConfiguration.SecurityMode getSecurityMode(Settings settings) {
        String host = getFinalChatHost(settings);
        boolean loopback = "localhost".equalsIgnoreCase(host) || (host != null && (host.startsWith("127.") || host.equals("::1")));
        return loopback ? ConnectionConfiguration.SecurityMode.disabled : ConnectionConfiguration.SecurityMode.required;
    }

    /** The cached resource; a new one when renew is true. */
    public static synchronized String getResource(boolean renew) {
        if (resource == null || renew)
            resource = "android-" + UUID.randomUUID().toString().substring(0, 8);
        return resource;
    }

    private static String domain() {
        return getFinalJidHost(SettingsRepo.getSettings());
    }

    public static DomainBareJid getMUCHost() {
        return JidCreate.domainBareFromOrThrowUnchecked("conference." + domain());
    }

    public static String getFullMUCJid(String guid) {
        return guid.toLowerCase() + "@conference." + domain();
    }

    public static String getGUIDFromMUC(CharSequence jid) {
        return localPart(jid);
    }

    public static EntityBareJid getJIDWithoutResource(CharSequence jid) {
        return JidCreate.fromOrThrowUnchecked(jid).asEntityBareJidOrThrow();
    }

    public static String getBareJidFromIdentity(String identity) {
        return identity + "@" + domain();
    }

    /** The chat identity of a user id: its XMPP local part. */
    public static String getJidFromId(String id) {
        return id.toLowerCase();
    }

    public static EntityBareJid getLoggedInUserJid() {
        CurrentUser user = CurrentUserRepo.getCurrentUser();
        return JidCreate.entityBareFromOrThrowUnchecked(getBareJidFromIdentity(getJidFromId(user.getIdentity())));
    }

    public static Jid getFullJid(Context context, String identity) {
        return JidCreate.fromOrThrowUnchecked(getBareJidFromIdentity(getJidFromId(identity)) + "/" + getResource(false));
    }

    public static String getNodeForAllUsers() {
        return "presence.users";
    }

    public static String getNodeForRole(String role) {
        return "presence.role." + role;
    }

    public static String getUIDFromJID(CharSequence jid) {
        return localPart(jid);
    }

    /** The member's bare JID, which is the nickname (resource) of a room address. */
    public static String getJidFromNickName(CharSequence roomJid) {
        return getNicknameFromGroupJid(roomJid);
    }

    public static String getNicknameFromGroupJid(CharSequence roomJid) {
        String jid = roomJid.toString();
        int slash = jid.indexOf('/');
        return slash < 0 ? jid : jid.substring(slash + 1);
    }

    /** True for stanzas sent by the logged-in user, also as a member of a room. */
    public static boolean isMyMessage(Stanza stanza) {
        if (stanza.getFrom() == null || CurrentUserRepo.getCurrentUser() == null)
            return false;
        String me = getLoggedInUserJid().toString();
        String from = stanza.getFrom().toString();
        if (stanza instanceof Message && ((Message) stanza).getType() == Message.Type.groupchat)
            return getNicknameFromGroupJid(from).equalsIgnoreCase(me);
        return stanza.getFrom().asBareJid().toString().equalsIgnoreCase(me);
    }

    public static boolean isCarbonMessage(Stanza stanza) {
        return stanza.hasExtension("sent", CarbonExtension.NAMESPACE) || stanza.hasExtension("received", CarbonExtension.NAMESPACE);
    }

    /** The message itself, or the message forwarded inside a carbon; null for other stanzas. */
    public static Message unwrapCarbon(Stanza stanza) {
        if (!(stanza instanceof Message))
            return null;
        CarbonExtension carbon = CarbonExtension.from((Message) stanza);
        return carbon == null ? (Message) stanza : carbon.getForwarded().getForwardedStanza();
    }

    public static String getXmppIdFromMessageId(int messageId) {
        return String.valueOf(messageId);
    }

    public static int getMessageIdFromXmppId(String xmppId) {
        return Integer.parseInt(xmppId);
    }

    public static User getuserFromVCard(VCard vCard) {
        String uid = vCard.getFrom() == null ? null : localPart(vCard.getFrom());
        String name = vCard.getNickName() != null ? vCard.getNickName() : vCard.getField("FN");
        return new User(uid, name != null ? name : uid);
    }

    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String localPart(CharSequence jid) {
        String value = jid.toString();
        int at = value.indexOf('@');
        return at < 0 ? value : value.substring(0, at);
    }
}
