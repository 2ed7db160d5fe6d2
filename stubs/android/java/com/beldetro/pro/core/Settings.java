// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import java.net.URI;

/**
 * Chat server settings. The hosted SDK fetched them at init; here they come from the app's
 * setting: the chat host and the XMPP domain are the host of system property calvavo.backend.url,
 * the port is calvavo.chat.port (5222 when unset). They are read each time a connection is built.
 */
public class Settings {
    public static final String BACKEND_URL_PROPERTY = "calvavo.backend.url";
    public static final String CHAT_PORT_PROPERTY = "calvavo.chat.port";

    public String getChatHost() {
        String url = System.getProperty(BACKEND_URL_PROPERTY);
        return url == null ? null : URI.create(url).getHost();
    }

    public String getJidHost() {
        return getChatHost();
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
