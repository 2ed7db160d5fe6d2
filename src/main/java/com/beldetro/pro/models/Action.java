/*
 * Models an action message, an event about a user, group, group member or message, as a
 * BaseMessage subclass. fromJson fills the common message fields from the top-level JSON. From the
 * data object it reads the action name, the raw data string, the by, for and on entities and any
 * scope change. It then builds the human-readable text with getActionMessage.
 * getAppEntityForAction turns each entity into a User, a Group or a message subclass, chosen by
 * entityType and, for messages, by category and type. Equality and hash code rest on the id alone.
 */
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Action extends BaseMessage {

    private static final String TAG = "Action";
    /**
     *
     this is the entity that performed the action
     */
    private AppEntity actionBy;
    /**
     *
     this is the entity that is affected by the action
     */
    private AppEntity actionFor;
    /**
     *
     this is the entity on which the action is performed
     */
    private AppEntity actionOn;

    /**
     *
     this is the human readable message that describes the action
     */
    private String message;

    /**
     *
     this is the raw message received from the server describing the action
     */
    private String rawData;

    /**
     *
     this is the type of action like banned,unbanned etc.
     */
    private String action;

    /**
     *
     this is the old scope of the group member in case the action was of type ("scopeChanged")
     */
    private String oldScope;

    /**
     *
     this is the new scope of the group member in case the action was of type ("scopeChanged")
     */
    private String newScope;

    /**
     * <p>
     * This method is used to parse the message object from  JSON String containing the message information.
     *
     * @param jsonObject JSON object containing the message information.
     * @return Message containing the parsed information.
     */
    public static Action fromJson(JSONObject jsonObject) {

        // The Action is created before the try block, so it can be returned even when parsing
        // stops partway.
        Action action = new Action();
        try {
            // The raw JSON is stored before anything else, so it is present even if a later read
            // throws.
            action.setRawMessage(jsonObject);
            // Each key is guarded by has(), so an absent key leaves that field at its default. A
            // present key of the wrong type throws JSONException, which stops all further parsing.
            if (jsonObject.has("id") ) action.setId(jsonObject.getInt("id"));
            if (jsonObject.has("conversationId") ) action.setConversationId(jsonObject.getString("conversationId"));
            if (jsonObject.has("parentId") ) action.setParentMessageId(jsonObject.getInt("parentId"));
            if (jsonObject.has("replyCount") ) action.setReplyCount(jsonObject.getInt("replyCount"));
            if (jsonObject.has("receiver")) action.setReceiverUid(jsonObject.getString("receiver"));
            if (jsonObject.has("muid")) action.setMuid(jsonObject.getString("muid"));
            if (jsonObject.has("receiverType"))
                action.setReceiverType(jsonObject.getString("receiverType"));
            if (jsonObject.has("category"))
                action.setCategory(jsonObject.getString("category"));
            if (jsonObject.has("type"))
                action.setType(jsonObject.getString("type"));

            if (jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject.has("action")) {
                    action.setAction(dataObject.getString("action"));
                }
                // rawData is the whole data object as a string, including entities and extras, not
                // just the action name.
                action.setRawData(dataObject.toString());
                if (dataObject.has("entities")) {
                    JSONObject entObjects = dataObject.getJSONObject("entities");
                    if (entObjects.has("by")) {
                        // The by entity is parsed twice, once for actionBy and once for the
                        // sender. The sender cast needs a user entity: a group or message entity
                        // makes the cast fail with ClassCastException, which the JSONException
                        // catch does not handle.
                        action.setActionBy(getAppEntityForAction(entObjects.getJSONObject("by")));
                        action.setSender((User)getAppEntityForAction(entObjects.getJSONObject("by")));
                    }
                    if (entObjects.has("for")) {
                        action.setActionFor(getAppEntityForAction(entObjects.getJSONObject("for")));
                    }
                    if (entObjects.has("on")) {
                        action.setActionOn(getAppEntityForAction(entObjects.getJSONObject("on")));
                    }
                }


                // Only groupMember and message actions get a receiver, and it is always the for
                // entity; other types leave the receiver unset here.
                if(action.getType().equalsIgnoreCase("groupMember")){
                    action.setReceiver(action.getActionFor());
                }else if(action.getType().equalsIgnoreCase("message")){
                    action.setReceiver(action.getActionFor());
                }

                // Scope values are read only when present. For example, data.extras.scope =
                // {"old":"x","new":"y"} sets oldScope to x and newScope to y, and getActionMessage
                // then uses y for a scopeChanged action.
                if (dataObject.has("extras")) {
                    JSONObject extrasObject = dataObject.getJSONObject("extras");
                    if (extrasObject.has("scope")) {
                        JSONObject extraScope = extrasObject.getJSONObject("scope");
                        if(extraScope.has("old")){
                            action.setOldScope(extraScope.getString("old"));
                        }
                        if(extraScope.has("new")){
                            action.setNewScope(extraScope.getString("new"));
                        }
                    }

                }

            }

            // set message via switch case
            action.setMessage(getActionMessage(action));


            // The timestamps are read after the message text is built, because getActionMessage
            // uses only the type, the action, the entities and newScope.
            if(jsonObject.has("sentAt"))action.setSentAt(jsonObject.getLong("sentAt"));
            if(jsonObject.has("updatedAt"))action.setUpdatedAt(jsonObject.getLong("updatedAt"));

            // myReceipt holds this client's own delivery and read times, which are stored
            // separately from the message-wide deliveredAt and readAt read below.
            if(jsonObject.has("myReceipt")){
                JSONObject setMyReceipt = jsonObject.getJSONObject("myReceipt");
                if (setMyReceipt.has("deliveredAt")) {
                    action.setDeliveredToMeAt(setMyReceipt.getLong("deliveredAt"));
                }

                if (setMyReceipt.has("readAt")) {
                    action.setReadByMeAt(setMyReceipt.getLong("readAt"));
                }
            }


            if (jsonObject.has("deliveredAt")) {
                action.setDeliveredAt(jsonObject.getLong("deliveredAt"));
            }

            if (jsonObject.has("readAt")) {
                action.setReadAt(jsonObject.getLong("readAt"));
            }

            if (jsonObject.has("editedAt")) {
                action.setEditedAt(jsonObject.getLong("editedAt"));
            }

            if (jsonObject.has("editedBy")) {
                action.setEditedBy(jsonObject.getString("editedBy"));
            }

            if (jsonObject.has("deletedAt")) {
                action.setDeletedAt(jsonObject.getLong("deletedAt"));
            }

            if (jsonObject.has("deletedBy")) {
                action.setDeletedBy(jsonObject.getString("deletedBy"));
            }

        } catch (JSONException e) {
            // The error is only logged; the caller gets the partly filled Action with no sign that
            // parsing failed.
            Logger.error(TAG, "Error parsing action message : " + e.getMessage());
        }

        // Fields read before a JSONException keep their values and every later field stays unset.
        return action;
    }

    /**
     * This method is used to add string message to the particular action message.
     */
    private static String getActionMessage(Action action) {
        // Starts empty, so any type or action not matched below yields an empty string rather than
        // null.
        String message = "";
        // The user and group branches match created, deleted and updated but set no text, so they
        // also return an empty message.
        if (action.getType().equalsIgnoreCase("user")) {
            switch (action.getAction()) {
                case "created":

                    break;
                case "deleted":

                    break;
                case "updated":

                    break;
            }
        } else if (action.getType().equalsIgnoreCase("group")) {
            switch (action.getAction()) {
                case "created":

                    break;
                case "deleted":

                    break;
                case "updated":

                    break;
            }
        } else if (action.getType().equalsIgnoreCase("groupMember")) {
            User actionBy;
            User actionOn;
            switch (action.getAction()) {
                // For example, an actionBy named A, an actionOn named B and a newScope of admin
                // produce "A made B admin".
                case "scopeChanged":
                    // Each group-member case casts the entities to User and calls getName, so the
                    // by entity, and for two-party actions the on entity, must be non-null users.
                    // joined and left read only the by entity.
                    actionBy = (User) action.getActionBy();
                    actionOn = (User) action.getActionOn();
                    message = String.format("%s made %s %s", actionBy.getName(), actionOn.getName(), action.getNewScope() );
                    break;
                case "joined":
                    actionBy = (User) action.getActionBy();
                    message = String.format("%s joined", actionBy.getName());
                    break;
                case "left":
                    actionBy = (User) action.getActionBy();
                    message = String.format("%s left", actionBy.getName());
                    break;
                case "added":
                    actionBy = (User) action.getActionBy();
                    actionOn = (User) action.getActionOn();
                    message = String.format("%s added %s", actionBy.getName(), actionOn.getName());
                    break;
                case "banned":
                    actionBy = (User) action.getActionBy();
                    actionOn = (User) action.getActionOn();
                    message = String.format("%s banned %s", actionBy.getName(), actionOn.getName());
                    break;
                case "unbanned":
                    actionBy = (User) action.getActionBy();
                    actionOn = (User) action.getActionOn();
                    message = String.format("%s unbanned %s", actionBy.getName(), actionOn.getName());
                    break;
                case "kicked":
                    actionBy = (User) action.getActionBy();
                    actionOn = (User) action.getActionOn();
                    message = String.format("%s kicked %s", actionBy.getName(), actionOn.getName());
                    break;
            }
        } else if (action.getType().equalsIgnoreCase("message")) {
            switch (action.getAction()) {
                // Message actions produce fixed text that names no entity.
                case "edited":
                    message = "Message Edited";
                    break;
                case "deleted":
                    message = "Message Deleted";
                    break;
            }
        }
        return message;
    }

    /**
     * This method is used to convert JSONObject into AppEntities
     *
     * @param jsonObject
     * @return AppEntities
     * @throws JSONException
     */
    private static AppEntity getAppEntityForAction(JSONObject jsonObject) throws JSONException {

        // Stays null when entityType is not user, group or message, or when a non-custom message
        // has a type other than text, custom, image, video, file or audio.
        AppEntity appEntity = null;
        // Missing keys are reported as JSONException, which the catch in fromJson handles by
        // ending the parse.
        if(!jsonObject.has("entityType")){
            throw new JSONException("Key \"entityType\" not found in the JSON");
        }
        String entityType = jsonObject.getString("entityType");
        if(!jsonObject.has("entity")){
            throw new JSONException("Key \"entity\" not found in the JSON");
        }
        //check entity type is user
        if(entityType.equalsIgnoreCase("user")){
            // User and Group are built from the entity's JSON string, while the message types
            // below are built from the JSONObject itself.
            appEntity = User.fromJson(jsonObject.getJSONObject("entity").toString());
        }
        //check entity type is group
        else if(entityType.equalsIgnoreCase("group")){
            appEntity = Group.fromJson(jsonObject.getJSONObject("entity").toString());
        }
        //check entity type is message
        else if(entityType.equalsIgnoreCase("message")){

            JSONObject  messageObject = jsonObject.getJSONObject("entity");

            // A custom category wins over the type: such a message is a CustomMessage whatever its
            // type, and type is read only for other categories. getString throws if category, or
            // type in that case, is missing.
            String category = messageObject.getString("category");
            if(category.equalsIgnoreCase("custom")){
                appEntity = CustomMessage.fromJson(messageObject);
            }else{
                String messageType = messageObject.getString("type");
                if(messageType.equalsIgnoreCase("text")){
                    appEntity = TextMessage.fromJson(messageObject);
                }else if(messageType.equalsIgnoreCase("custom")){
                    appEntity = CustomMessage.fromJson(messageObject);
                }else if(messageType.equalsIgnoreCase("image") ||
                        messageType.equalsIgnoreCase("video") ||
                        messageType.equalsIgnoreCase("file") ||
                        messageType.equalsIgnoreCase("audio")
                ){
                    // All four media types share MediaMessage, so for example a type of audio and
                    // a type of image give the same class.
                    appEntity = MediaMessage.fromJson(messageObject);
                }
            }

        }
        return  appEntity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof Action))
            return false;
        // Only the id is compared, matching hashCode, so two Actions with the same id are equal
        // even when their other fields differ.
        return ((Action) obj).getId() == this.id;
    }

    @Override
    public int hashCode() {
        // The int id serves directly as the hash, consistent with equals.
        return this.id;
    }

    /**
     * @see #setActionBy(AppEntity)
     * @deprecated
     */
    @Deprecated
    public void setActioBy(AppEntity actioBy) {
        // Writes the same field as setActionBy, so the two setters are interchangeable.
        this.actionBy = actioBy;
    }

    /**
     * @see #getActionBy()
     * @deprecated
     */
    @Deprecated
    public AppEntity getActioBy() {
        // Returns the same field as getActionBy.
        return actionBy;
    }

    public AppEntity getActionBy() {
        return actionBy;
    }

    public void setActionBy(AppEntity actionBy) {
        this.actionBy = actionBy;
    }

    public AppEntity getActionFor() {
        return actionFor;
    }

    public void setActionFor(AppEntity actionFor) {
        this.actionFor = actionFor;
    }

    public AppEntity getActionOn() {
        return actionOn;
    }

    public void setActionOn(AppEntity actionOn) {
        this.actionOn = actionOn;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    /**
     * This method is used to get the type of action performed, like kicked, added, banned, joined, left,
     * unbanned or scopeChanged for group members.
     */

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * This method is used to get the previous scope of the group member for a scopeChanged action.
     */

    public String getOldScope() {
        return oldScope;
    }

    public void setOldScope(String oldScope) {
        this.oldScope = oldScope;
    }


    /**
     * This method is used to get the new scope of the group member for a scopeChanged action.
     */
    public String getNewScope() {
        return newScope;
    }

    public void setNewScope(String newScope) {
        this.newScope = newScope;
    }

    @Override
    public String toString() {
        // Lists the action fields first, then the inherited BaseMessage fields; the actionBy value
        // appears under the label actioBy.
        return "Action{" +
                "actioBy=" + actionBy +
                ", actionFor=" + actionFor +
                ", actionOn=" + actionOn +
                ", message='" + message + '\'' +
                ", rawData='" + rawData + '\'' +
                ", action='" + action + '\'' +
                ", oldScope='" + oldScope + '\'' +
                ", newScope='" + newScope + '\'' +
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
