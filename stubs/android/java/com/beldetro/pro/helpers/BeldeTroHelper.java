// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.helpers;

import com.beldetro.pro.core.MessageHelper;
import com.beldetro.pro.models.BaseMessage;

import org.json.JSONObject;

public class BeldeTroHelper {
    /** Parses a message in the SDK's JSON form, as push payloads carry it. */
    public static BaseMessage processMessage(JSONObject jsonObject) {
        return MessageHelper.processMessage(jsonObject);
    }
}
