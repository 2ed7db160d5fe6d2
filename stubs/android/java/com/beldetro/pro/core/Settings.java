// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import app.network2.BackendUrl;

/**
 * Chat server settings. The hosted SDK fetched them at init; here they come from the app's
 * setting (app.network2.BackendUrl): the chat host is the backend address's host, the XMPP domain
 * is system property calvavo.chat.domain (as the backend stand-in names accounts) or else that
 * host, the port is calvavo.chat.port (5222 when unset). They are read each time a connection is
 * built.
 */
public class Settings {
    public static final String CHAT_PORT_PROPERTY = "calvavo.chat.port";
    public static final String CHAT_DOMAIN_PROPERTY = "calvavo.chat.domain";

    public String getChatHost() {
        return BackendUrl.INSTANCE.chatHost(BeldeTro.getContext());
    }

    public String getJidHost() {
        return System.getProperty(CHAT_DOMAIN_PROPERTY, getChatHost());
    }

    public String getChatWSPort() {
        return System.getProperty(CHAT_PORT_PROPERTY, "5222");
    }

    public String getMode() {
        return "DEFAULT";
    }

    /** 0 lets PollManager use its default interval. */
    public int getPollingInterval() {
        return 0;
    }
}
