package com.calvavo.datastore.chat;

import app.chat3.ChatType;

/**
 * The Room type-conversion holder that the chat DAOs keep as a field (read as androidx.lifecycle.m_2);
 * most conversions (enum names, instants, JSON) are written out inside the DAOs.
 */
public final class ChatTypeConverters {
    /** A stored ChatType name back to the constant; null stays null. */
    public ChatType toChatType(String value) {
        return value == null ? null : ChatType.valueOf(value);
    }
}
