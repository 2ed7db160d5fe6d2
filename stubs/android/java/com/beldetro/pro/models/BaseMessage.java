// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMessage extends AppEntity {
    protected int id;
    protected String muid;
    protected User sender;
    protected AppEntity receiver;
    protected String receiverUid;
    protected String type;
    protected String receiverType;
    protected String category;
    protected long sentAt;
    protected long deliveredAt;
    protected long readAt;
    protected JSONObject metadata;
    protected long readByMeAt;
    protected long deliveredToMeAt;
    protected long deletedAt;
    protected String deletedBy;
    protected long editedAt;
    protected String editedBy;
    protected long updatedAt;
    protected String conversationId;
    protected int parentMessageId;
    protected int replyCount;
    protected JSONObject rawMessage;

    public BaseMessage() {
    }

    public BaseMessage(String receiverUid, String receiverType, String type) {
        this.receiverUid = receiverUid;
        this.receiverType = receiverType;
        this.type = type;
    }

    /** Reads the fields every message kind shares from the SDK's JSON form. */
    protected void readCommon(JSONObject json) throws JSONException {
        setRawMessage(json);
        if (json.has("id")) setId(json.getInt("id"));
        if (json.has("muid")) setMuid(json.getString("muid"));
        if (json.has("conversationId")) setConversationId(json.getString("conversationId"));
        if (json.has("receiver")) setReceiverUid(json.getString("receiver"));
        if (json.has("receiverType")) setReceiverType(json.getString("receiverType"));
        if (json.has("category")) setCategory(json.getString("category"));
        if (json.has("type")) setType(json.getString("type"));
        if (json.has("sentAt")) setSentAt(json.getLong("sentAt"));
        if (json.has("deliveredAt")) setDeliveredAt(json.getLong("deliveredAt"));
        if (json.has("readAt")) setReadAt(json.getLong("readAt"));
        if (json.has("deletedBy")) setDeletedBy(json.getString("deletedBy"));
        if (json.has("sender")) setSender(User.fromJson(json.getJSONObject("sender").toString()));
        JSONObject data = json.optJSONObject("data");
        if (data != null && data.has("metadata")) setMetadata(data.getJSONObject("metadata"));
    }

    /** Writes the shared fields; data holds the kind's own content. */
    protected JSONObject writeCommon(JSONObject data) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("muid", muid);
        json.put("conversationId", conversationId);
        json.put("receiver", receiverUid);
        json.put("receiverType", receiverType);
        json.put("category", category);
        json.put("type", type);
        json.put("sentAt", sentAt);
        if (sender != null) json.put("sender", sender.toJson());
        if (metadata != null) data.put("metadata", metadata);
        json.put("data", data);
        return json;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMuid() { return muid; }
    public void setMuid(String muid) { this.muid = muid; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
    public AppEntity getReceiver() { return receiver; }
    public void setReceiver(AppEntity receiver) { this.receiver = receiver; }
    public String getReceiverUid() { return receiverUid; }
    public void setReceiverUid(String receiverUid) { this.receiverUid = receiverUid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getReceiverType() { return receiverType; }
    public void setReceiverType(String receiverType) { this.receiverType = receiverType; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public long getSentAt() { return sentAt; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public long getDeliveredAt() { return deliveredAt; }
    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
    public long getReadAt() { return readAt; }
    public void setReadAt(long readAt) { this.readAt = readAt; }
    public JSONObject getMetadata() { return metadata; }
    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }
    public long getReadByMeAt() { return readByMeAt; }
    public void setReadByMeAt(long readByMeAt) { this.readByMeAt = readByMeAt; }
    public long getDeliveredToMeAt() { return deliveredToMeAt; }
    public void setDeliveredToMeAt(long deliveredToMeAt) { this.deliveredToMeAt = deliveredToMeAt; }
    public long getDeletedAt() { return deletedAt; }
    public void setDeletedAt(long deletedAt) { this.deletedAt = deletedAt; }
    public String getDeletedBy() { return deletedBy; }
    public void setDeletedBy(String deletedBy) { this.deletedBy = deletedBy; }
    public long getEditedAt() { return editedAt; }
    public void setEditedAt(long editedAt) { this.editedAt = editedAt; }
    public String getEditedBy() { return editedBy; }
    public void setEditedBy(String editedBy) { this.editedBy = editedBy; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public int getParentMessageId() { return parentMessageId; }
    public void setParentMessageId(int parentMessageId) { this.parentMessageId = parentMessageId; }
    public int getReplyCount() { return replyCount; }
    public void setReplyCount(int replyCount) { this.replyCount = replyCount; }
    public JSONObject getRawMessage() { return rawMessage; }
    public void setRawMessage(JSONObject rawMessage) { this.rawMessage = rawMessage; }
}
