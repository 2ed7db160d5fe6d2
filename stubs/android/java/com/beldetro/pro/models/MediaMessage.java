// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import com.beldetro.pro.helpers.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaMessage extends BaseMessage {
    private String url;

    public static MediaMessage fromJson(JSONObject jsonObject) {
        MediaMessage message = new MediaMessage();
        try {
            message.readCommon(jsonObject);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) message.url = data.optString("url", null);
        } catch (JSONException e) {
            Logger.error("MediaMessage", "Error parsing media message : " + e.getMessage());
        }
        return message;
    }

    public String getUrl() { return url; }
}
