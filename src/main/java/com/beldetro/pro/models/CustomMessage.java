/*
 * Represents a custom chat message, an app-defined subtype plus a free-form JSON payload, on top
 * of the shared BaseMessage fields. fromJson builds one from a server JSON object, copying each
 * top-level key that is present and then the nested "data" and "myReceipt" sections. toMap goes
 * the other way: it flattens the outgoing fields into a String-to-String map and packs subtype,
 * custom data and metadata into one JSON string under "data". Identity in equals and hashCode
 * rests on the message id alone.
 */
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class defines all the attributes of a typical custom message and some of the
 * basic methods to set and get those attributes.
 * Information such as ID, message subtype, {@link BaseMessage}, custom data can be fetched
 * from this class
 */

public class CustomMessage extends BaseMessage {

    private String subType;
    /**
     * The reference passed in is kept as-is, and getCustomData returns that same object, so later
     * edits to it show up in this message.
     */
    private JSONObject customData;

    public CustomMessage(String receiverUId, String subType, String receiverType, JSONObject customData) {
        super(receiverUId, receiverType, subType);
        // Messages built through this constructor always start with category "custom"; fromJson
        // goes through the private constructor and takes the category from the JSON instead.
        setCategory("custom");
        this.customData = customData;
    }

    //Get core attributes in the custom message
    public static CustomMessage fromJson(JSONObject jsonObject) {


        // Unlike the public constructor, the private one sets nothing, so any field whose key is
        // absent keeps its default.
        CustomMessage customMessage = new CustomMessage();

        // Each key is optional, but a key with the wrong type throws JSONException. Any such
        // exception ends parsing early, and the partly filled message is still returned with every
        // field set before the failure.
        try {
            // The raw JSON is stored first, so it is kept even when a later key fails to parse.
            customMessage.setRawMessage(jsonObject);

            if (jsonObject.has("id")) {
                customMessage.setId(jsonObject.getInt("id"));
            }

            if (jsonObject.has("conversationId")) {
                customMessage.setConversationId(jsonObject.getString("conversationId"));
            }

            if (jsonObject.has("parentId")) {
                customMessage.setParentMessageId(jsonObject.getInt("parentId"));
            }

            if (jsonObject.has("replyCount")) {
                customMessage.setReplyCount(jsonObject.getInt("replyCount"));
            }

            if (jsonObject.has("muid")) {
                customMessage.setMuid(jsonObject.getString("muid"));
            }

            if (jsonObject.has("receiver")) {
                customMessage.setReceiverUid(jsonObject.getString("receiver"));
            }

            if (jsonObject.has("receiverType")) {
                customMessage.setReceiverType(jsonObject.getString("receiverType"));
            }

            if (jsonObject.has("category")) {
                customMessage.setCategory(jsonObject.getString("category"));
            }

            if (jsonObject.has("type")) {
                customMessage.setType(jsonObject.getString("type"));
            }

            if (jsonObject.has("sentAt")) {
                customMessage.setSentAt(jsonObject.getLong("sentAt"));
            }

            if (jsonObject.has("updatedAt")) {
                customMessage.setUpdatedAt(jsonObject.getLong("updatedAt"));
            }

            if (jsonObject.has("deliveredAt")) {
                customMessage.setDeliveredAt(jsonObject.getLong("deliveredAt"));
            }

            if (jsonObject.has("readAt")) {
                customMessage.setReadAt(jsonObject.getLong("readAt"));
            }

            if (jsonObject.has("editedAt")) {
                customMessage.setEditedAt(jsonObject.getLong("editedAt"));
            }

            if (jsonObject.has("editedBy")) {
                customMessage.setEditedBy(jsonObject.getString("editedBy"));
            }

            if (jsonObject.has("deletedAt")) {
                customMessage.setDeletedAt(jsonObject.getLong("deletedAt"));
            }

            if (jsonObject.has("deletedBy")) {
                customMessage.setDeletedBy(jsonObject.getString("deletedBy"));
            }

            /*Extract entities-sender/receiver + Extract subtype & custom message
               Check if the JsonObject has a key "data"*/
            if (jsonObject.has("data")) {
                JSONObject dataObj = jsonObject.getJSONObject("data");

                if (dataObj.has("entities")) {
                    // Rebuilding the entities from their string form gives a separate JSONObject
                    // that shares no nodes with the input.
                    JSONObject entitiesObj = new JSONObject(dataObj.getJSONObject("entities").toString());

                    if (entitiesObj.has("sender")) {
                        // The sender must be wrapped as {"sender":{"entity":{...}}}; a sender
                        // without "entity" throws and stops the parse.
                        JSONObject senderObj = entitiesObj.getJSONObject("sender").getJSONObject("entity");
                        customMessage.setSender(User.fromJson(senderObj.toString()));
                    }

                    if (entitiesObj.has("receiver")) {
                        JSONObject receiverObj = entitiesObj.getJSONObject("receiver");
                        // "entityType" is required once "receiver" is present. It is matched
                        // case-insensitively, and any value other than user or group leaves the
                        // receiver object unset.
                        String receiverType = receiverObj.getString("entityType");

                        if (receiverType.equalsIgnoreCase("user")) {
                            customMessage.setReceiver(User.fromJson(receiverObj.getJSONObject("entity").toString()));
                        } else if (receiverType.equalsIgnoreCase("group")) {
                            customMessage.setReceiver(Group.fromJson(receiverObj.getJSONObject("entity").toString()));
                        }
                    }
                }

                if (dataObj.has("subType")) {
                    customMessage.setSubType(dataObj.getString("subType"));
                }

                if (dataObj.has("customData")) {
                    customMessage.setCustomData(dataObj.getJSONObject("customData"));
                }

                if (dataObj.has("metadata")) {
                    customMessage.setMetadata(dataObj.getJSONObject("metadata"));
                }
            }

            // The "myReceipt" timestamps go to their own fields and do not overwrite the
            // deliveredAt and readAt values read above.
            if (jsonObject.has("myReceipt")) {
                JSONObject myReceiptObj = jsonObject.getJSONObject("myReceipt");

                if (myReceiptObj.has("deliveredAt")) {
                    customMessage.setDeliveredToMeAt(myReceiptObj.getLong("deliveredAt"));
                }

                if (myReceiptObj.has("readAt")) {
                    customMessage.setReadByMeAt(myReceiptObj.getLong("readAt"));
                }
            }
        } catch (JSONException e) {
            // Only the message text is logged; the caller gets no signal that parsing stopped
            // early.
            Logger.error("Error parsing custom message JSON : " + e.getMessage());
        }
        return customMessage;
    }

    private CustomMessage() {

    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public void setCustomData(JSONObject customData) {
        this.customData = customData;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o == null) {
            return false;
        }
        if (!(o instanceof CustomMessage)) {
            return false;
        }
        CustomMessage customMessage = (CustomMessage) o;
        // Two custom messages are equal when their ids match, whatever their content. For example,
        // an edited copy with the same id equals the original.
        return customMessage.getId() == id;
    }

    @Override
    public int hashCode() {
        // The id is cast to int, so equal ids always give equal hashes, as equals requires.
        return (int) this.id;
    }

    /**
     * This method takes care of generating the hash map which contains the attributes
     * of a typical custom message and returns that hash map.
     * @return hash map of the message attributes
     */
    public HashMap<String, String> toMap()
    {

        HashMap<String, String> customMessageHash = new HashMap<>();

        // receiverType and category are put even when null, since HashMap accepts null values. The
        // other keys are added only when set.
        customMessageHash.put("receiverType",getReceiverType());

        if (this.getType()!=null)
            customMessageHash.put("type",getType());

        if (this.getReceiverUid()!=null)
            customMessageHash.put("receiver",getReceiverUid());

        customMessageHash.put("category",getCategory());

        if (this.getMuid()!=null)
            customMessageHash.put("muid",getMuid());

        // A parent id of 0 or below is treated as "no parent" and left out, so only thread replies
        // carry "parentId".
        if (getParentMessageId() > 0) {
            customMessageHash.put("parentId", String.valueOf(getParentMessageId()));
        }

        //construct data
        JSONObject dataJsonObject = new JSONObject();
        try {
            if (getSubType()!=null)
                dataJsonObject.put("subType",getSubType());
            if (getCustomData()!= null)
                dataJsonObject.put("customData",getCustomData());
            if (getMetadata()!=null)
                dataJsonObject.put("metadata",getMetadata());
        } catch (JSONException e) {
            Logger.error("Error creating JSON : " + e.getMessage());
        }
        // "data" is always present. With every part null it is "{}", and with only subType "poll"
        // set it is {"subType":"poll"}.
        customMessageHash.put("data",dataJsonObject.toString());
        return customMessageHash;
    }

    @Override
    public String toString() {
        // Reads the base-class fields directly rather than through their getters.
        return "CustomMessage{" +
                "subType='" + subType + '\'' +
                ", customData=" + customData +
                ", id=" + id +
                ", muid='" + muid + '\'' +
                ", sender=" + sender +
                ", receiverUid='" + receiverUid + '\'' +
                ", type='" + type + '\'' +
                ", receiverType='" + receiverType + '\'' +
                ", category='" + category + '\'' +
                ", sentAt=" + sentAt +
                ", deliveredAt=" + deliveredAt +
                ", readAt=" + readAt +
                ", metadata=" + metadata +
                ", readByMeAt=" + readByMeAt +
                ", deliveredToMeAt=" + deliveredToMeAt +
                ", deletedAt=" + deletedAt +
                ", editedAt=" + editedAt +
                ", deletedBy='" + deletedBy + '\'' +
                ", editedBy='" + editedBy + '\'' +
                ", updatedAt=" + updatedAt +
                '}';
    }
}
