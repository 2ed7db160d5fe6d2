// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends AppEntity {
    private String uid;
    private String name;
    private String status;
    private long lastActiveAt;

    public User() {
    }

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    /** Null for text that is not a user object. */
    public static User fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User(object.optString("uid", null), object.optString("name", null));
            user.status = object.optString("status", null);
            user.lastActiveAt = object.optLong("lastActiveAt");
            return user;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("uid", uid).put("name", name).put("status", status).put("lastActiveAt", lastActiveAt);
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return "User{" + uid + "}";
        }
    }

    public String getUid() { return uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public long getLastActiveAt() { return lastActiveAt; }
    public void setLastActiveAt(long lastActiveAt) { this.lastActiveAt = lastActiveAt; }
}
