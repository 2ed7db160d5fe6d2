// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends BaseMessage {
    private String text;

    public TextMessage(String receiverUid, String text, String receiverType) {
        super(receiverUid, receiverType, "text");
        this.text = text;
        setCategory("message");
    }

    private TextMessage() {
    }

    public static TextMessage fromJson(JSONObject jsonObject) {
        TextMessage message = new TextMessage();
        try {
            message.readCommon(jsonObject);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null && data.has("text")) message.setText(data.getString("text"));
        } catch (JSONException e) {
            Logger.error("TextMessage", "Error parsing text message : " + e.getMessage());
        }
        return message;
    }

    /** The message in the SDK's JSON form, as it travels in the XMPP body. */
    public JSONObject toJson() throws JSONException {
        return writeCommon(new JSONObject().put("text", text));
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
