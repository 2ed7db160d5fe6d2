// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

public class MessageReceipt {
    private int messageId;
    private String receivertype;
    private String receiverId;
    private long timestamp;
    private long deliveredAt;
    private long readAt;
    private String receiptType;
    private User sender;

    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public String getReceivertype() { return receivertype; }
    public void setReceivertype(String receivertype) { this.receivertype = receivertype; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getDeliveredAt() { return deliveredAt; }
    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
    public long getReadAt() { return readAt; }
    public void setReadAt(long readAt) { this.readAt = readAt; }
    /** "delivered" or "read". */
    public String getReceiptType() { return receiptType; }
    public void setReceiptType(String receiptType) { this.receiptType = receiptType; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
}
