// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CustomMessage;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.TextMessage;

import org.json.JSONObject;

public class MessageHelper {
    /** Builds the message class that the JSON's category and type name. */
    public static BaseMessage processMessage(JSONObject jsonObject) {
        String category = jsonObject.optString("category");
        String type = jsonObject.optString("type");
        if (category.equalsIgnoreCase("action"))
            return Action.fromJson(jsonObject);
        if (category.equalsIgnoreCase("custom") || type.equalsIgnoreCase("custom"))
            return CustomMessage.fromJson(jsonObject);
        if (type.equalsIgnoreCase("text"))
            return TextMessage.fromJson(jsonObject);
        return MediaMessage.fromJson(jsonObject);
    }
}
