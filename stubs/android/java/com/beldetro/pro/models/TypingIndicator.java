// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import org.json.JSONObject;

public class TypingIndicator {
    private final String receiverId;
    private final String receiverType;
    private final JSONObject metadata;
    private User sender;
    private final long lastTimestamp = System.currentTimeMillis() / 1000;

    public TypingIndicator(String receiverId, String receiverType, JSONObject metadata) {
        this.receiverId = receiverId;
        this.receiverType = receiverType;
        this.metadata = metadata;
    }

    public String getReceiverId() { return receiverId; }
    public String getReceiverType() { return receiverType; }
    public JSONObject getMetadata() { return metadata; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
    public long getLastTimestamp() { return lastTimestamp; }
}
