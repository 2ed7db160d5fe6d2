// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

/** The chat account: identity is the XMPP local part (the app's user id), secret its password. */
public class CurrentUser {
    private final String identity;
    private final String secret;

    public CurrentUser(String identity, String secret) {
        this.identity = identity;
        this.secret = secret;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSecret() {
        return secret;
    }
}
