package com.beldetro.pro.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * This class defines all of the core attributes of a typical Group example - group id,
 * group name, group type, scope of the user, password etc.
 * This class provides a way to retrieve group information such as GUID, group name, group
 * type, default scope, etc, for any group in the group list.
 */

public class Group extends AppEntity {

    /**
     * This field denotes the database table name for the fields below
     */
    public static final String TABLE_GROUPS = "Groups";

    /**
     * This field denotes column "groupIdentity" for the fields below.
     * This column denotes GUID
     */
    public static final String COLUMN_IDENTITY = "groupIdentity";

    /**
     * This field denotes column "name" for the fields below.
     * This column denotes group name
     */

    public static final String COLUMN_NAME = "name";

    /**
     * This field denotes column "icon" for the fields below.
     * This column denotes group icon
     */

    public static final String COLUMN_ICON = "icon";

    /**
     * This field denotes column "description" for the fields below.
     * This column denotes description of group
     */

    public static final String COLUMN_DESCRIPTION = "description";

    /**
     * This field denotes UID of generator of group
     */

    public static final String COLUMN_OWNER = "owner";

    /**
     * This field denotes column "type" for the fields below.
     * This column denotes group type
     */

    public static final String COLUMN_GROUP_TYPE = "type";

    /**
     * This field denotes column "password" for the fields below.
     * This column denotes group password if exists else null
     */
    public static final String COLUMN_PASSWORD = "password";

    /**
     * This field denotes column "metadata" for the fields below.
     * This column denotes a JSONObject which contains the group metadata
     */

    public static final String COLUMN_METADATA = "metadata";

    /**
     * This field denotes column "hasJoined" for the fields below.
     * This column denotes if currently logged in user has joined group
     * This attribute has values as true or false
     * True when user has joined group, else false
     */
    public static final String COLUMN_HAS_JOINED ="hasJoined";

    /**
     * This field denotes column "guid" for the fields below.
     * This column denotes guid
     */
    public static final String COLUMN_GUID = "guid";

    /**
     * This field denotes column "createdAt" for the fields below.
     * This column denotes group creation time
     */
    public static final String COLUMN_CREATED_AT = "createdAt";

    /**
     * This field denotes column "updatedAt" for the fields below.
     * This column denotes group last updation time
     */
    public static final String COLUMN_UPDATED_AT = "updatedAt";


    /**
     * -1 marks joinedAt as unset, and toMap leaves it out in that case. membersCount starts at 0
     * until the server supplies it.
     */
    private long joinedAt = -1;
    private int membersCount = 0;
    private List<String> tags;

    //construct a Group model
    public Group(String guid, String name, String type, String password) {
        // icon, description, owner and metadata stay null with this constructor.
        this.guid = guid;
        this.name = name;
        this.type = type;
        this.password = password;
    }

    public Group(String guid, String name, String type, String password, String icon, String description) {
        this.guid = guid;
        this.name = name;
        this.type = type;
        this.password = password;
        this.icon = icon;
        this.description = description;

    }

    /**
     * Used by fromJson, which fills only the keys present in the JSON.
     */
    public Group() {
        //default constructor
    }

    private String guid;
    private String name;
    private String type;
    private String password;
    private String icon;
    private String description;
    private String owner;
    private JSONObject metadata;
    /**
     * These default to 0, not -1, so toMap writes them as "0" unless they were set to -1.
     */
    private long createdAt, updatedAt;
    private boolean hasJoined;
    private String scope;

    /**
     * This method creates list of group objects from data fetched from server
     *
     * @param data JSON response from server containing a "data" array of groups
     */
    public static List<Group> fromJSONArray(String data) throws JSONException {
        // Returns an empty list when the response has no "data" key. A data string that is not
        // valid JSON, or an array element that is not an object, throws to the caller.
        List<Group> list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(data);
        if (jsonObject.has("data")) {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i=0; i < jsonArray.length(); i++) {
                // Each element is parsed separately. A bad field inside one group yields a partly
                // filled group rather than an error.
                Group group = Group.fromJson(jsonArray.getJSONObject(i).toString());
                list.add(group);

            }
        }
        return list;
    }

    /**
     * This method creates group object using JSON data passed as String
     *
     * @param string response from server containing the JSON string
     */
    public static Group fromJson(String string) {

        // Every key is optional. On a JSONException, parsing stops and the group is returned with
        // the fields read so far, the rest left at their defaults.
        Group group = new Group();
        try {
            JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.has("guid")) {
                group.setGuid(jsonObject.getString("guid"));
            }
            if (jsonObject.has("name")) {
                group.setName(jsonObject.getString("name"));
            }
            if (jsonObject.has("icon")) {
                group.setIcon(jsonObject.getString("icon"));
            }
            if (jsonObject.has("description")) {
                group.setDescription(jsonObject.getString("description"));
            }
            if (jsonObject.has("owner")) {
                group.setOwner(jsonObject.getString("owner"));
            }
            if (jsonObject.has("type")) {
                // The JSON key "type" is the group type and goes to setGroupType.
                group.setGroupType(jsonObject.getString("type"));
            }
            if (jsonObject.has("password")) {
                group.setPassword(jsonObject.getString("password"));
            }
            if (jsonObject.has("metadata")) {
                group.setMetadata(jsonObject.getJSONObject("metadata"));
            }

            if (jsonObject.has("createdAt")) {
                group.setCreatedAt(jsonObject.getLong("createdAt"));
            }
            if (jsonObject.has("updatedAt")) {
                group.setUpdatedAt(jsonObject.getLong("updatedAt"));
            }
            if (jsonObject.has("hasJoined")) {
                group.setHasJoined(jsonObject.getBoolean("hasJoined"));
            }
            if (jsonObject.has("scope")) {
                group.setScope(jsonObject.getString("scope"));
            }

            // Without this key joinedAt stays -1.
            if(jsonObject.has("joinedAt")) {
                group.setJoinedAt(jsonObject.getLong("joinedAt"));
            }

            if(jsonObject.has("membersCount")) {
                group.setMembersCount(jsonObject.getInt("membersCount"));
            }

            // The tags array replaces any earlier list rather than merging with it; an empty array
            // gives an empty list, not null.
            if(jsonObject.has("tags")) {
                JSONArray array = jsonObject.getJSONArray("tags");
                List<String> tagsList = new ArrayList<>();
                for(int i = 0; i < array.length(); i++) {
                    tagsList.add(array.getString(i));
                }
                group.setTags(tagsList);
            }
            return group;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return group;
    }

    /**
     * This method returns the unique id(Guid)of the group
     *
     * @return id of the group
     */
    public String getGuid() {
        return guid;
    }

    /**
     * This method sets the GUID of the group
     * @param guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * This method returns the name of the group
     * @return group name as a string
     */
    public String getName() {
        return name;
    }

    /**
     * This method sets the name of the group
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * This method returns group icon's url
     * @return icon URL as a <code><b>String</b></code>
     */
    public String getIcon() {
        return icon;
    }

    /**
     * This method sets URL of an icon for the group
     * @param icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * This method returns the group type
     *
     * @return group type as a <code><b>String</b></code>
     */
    public String getGroupType() {
        return type;
    }

    /**
     * This method sets group type for this group
     * @param type
     */
    public void setGroupType(String type) {
        this.type = type;
    }

    /**
     * This method returns the group's description
     * @return group's description as a <code><b>String</b></code>
     */
    public String getDescription() {
        return description;
    }

    /**
     * This method sets group's description
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This method returns the password of the group
     * @return group password as a <code><b>String</b></code>
     */
    public String getPassword() {
        return password;
    }

    /**
     * This method sets password for this group
     * This is applicable only if group type is password
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * This method returns owner of this group
     *
     * @return owner UID of this group as a <code><b>String</b></code>
     */
    public String getOwner() {
        return owner;
    }

    /**
     * This method returns metadata for group
     *
     * @return metadata of this group as a <code><b>JSONObject</b></code>
     */
    public JSONObject getMetadata() {
        return metadata;
    }

    /**
     * This method returns created at time stamp for group
     *
     * @return created at time stamp
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * This method sets created at time stamp for group
     * @param createdAt
     */
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * This method returns updated at time stamp for group.
     *
     * @return updated at timestamp as a <code><b>long</b></code>
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * This method sets updated at time stamp for the group
     * @param updatedAt
     */
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * This method returns boolean value determining if logged in user
     * has joined this group.
     *
     * @return boolean hasJoined
     */
    public boolean isJoined() {
        return hasJoined;
    }

    /**
     * This method sets existence of logged in user as
     * true or false with respect to this group
     *
     * @param hasJoined as a <code><b>boolean</b></code>
     */
    public void setHasJoined(boolean hasJoined) {
        this.hasJoined = hasJoined;
    }

    /**
     * This method sets the owner UID of this group
     * @param owner
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * This method sets metadata for group
     * @param metadata
     */
    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    /**
     * This method returns scope of the group
     *
     * @return scope of logged in user in this group as a <code><b>String</b></code>
     */
    public String getScope() {
        return scope;
    }

    /**
     * This method sets the group scope for logged in user
     *
     * @param scope
     */
    public void setScope(String scope) {
        this.scope = scope;
    }

    public long getJoinedAt() {
        return joinedAt;
    }

    public void setJoinedAt(long joinedAt) {
        this.joinedAt = joinedAt;
    }

    /**
     * This method returns tags of a group
     *
     * @return tags of the group as <code><b>list of strings</b></code>
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * This method sets tags of a group
     *
     * @param tags list of group tags
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
    /**
     * This method returns the count of members in the group
     *
     */
    public int getMembersCount() {
        return membersCount;
    }

    /**
     * This method sets the count members in a group
     * @param  membersCount
     */
    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }

    /**
     * This method gets the HashMap containing all the group attributes
     *
     * @return Hashmap containing the attributes
     */
    public HashMap<String, String> toMap() {
        // Only non-null fields are written, so a key is absent rather than mapped to null. All
        // values are strings, and nested values are serialised JSON.
        HashMap<String, String> groupHash = new HashMap<>();

        if (this.guid!= null) {
            groupHash.put(Group.COLUMN_GUID, guid);
        }

        if (this.name!= null) {
            groupHash.put(Group.COLUMN_NAME, name);
        }

        if (this.icon!= null) {
            groupHash.put(Group.COLUMN_ICON, icon);
        }

        if (this.description!= null) {
            groupHash.put(Group.COLUMN_DESCRIPTION, description);
        }

        if (this.owner!= null) {
            groupHash.put(Group.COLUMN_OWNER, owner);
        }

        if (this.type!= null) {
            groupHash.put(Group.COLUMN_GROUP_TYPE,type);
        }

        // The password is sent only when the type is "password", in any case, and the password is
        // non-empty. For other types it is never written, even if set.
        if(this.type!= null && this.type.equalsIgnoreCase("password")) {
            // TextUtils.isEmpty already returns true for null, so the empty check alone covers
            // both cases.
            if(this.password!= null && !TextUtils.isEmpty(this.password)) {
                groupHash.put(Group.COLUMN_PASSWORD,password);
            }
        }

        if(this.metadata!= null) {
            groupHash.put(Group.COLUMN_METADATA, metadata.toString());
        }

        // -1 is the unset marker here, so the default 0 is still written, e.g. "createdAt" -> "0".
        if(this.createdAt!= -1) {
            groupHash.put(Group.COLUMN_CREATED_AT, String.valueOf(createdAt));
        }

        if(this.updatedAt!= -1) {
            groupHash.put(Group.COLUMN_UPDATED_AT , String.valueOf(updatedAt));
        }

        if(this.getJoinedAt() != -1) {
            // joinedAt, scope and tags use literal keys that match the JSON names read in
            // fromJson.
            groupHash.put("joinedAt", String.valueOf(joinedAt));
        }

        if(this.scope != null)
        {
            groupHash.put("scope",scope);
        }

        // Tags are serialised as a JSON array string, e.g. ["news","sports"].
        if (this.tags != null) {
            JSONArray tagsArray = new JSONArray();
            for(String tag : tags) {
                tagsArray.put(tag);
            }
            groupHash.put("tags", tagsArray.toString());
        }

        // Always written, as "1" for joined and "0" otherwise, not as "true" or "false".
        groupHash.put(Group.COLUMN_HAS_JOINED, String.valueOf(hasJoined ? 1 : 0));


        return groupHash;
    }

    @Override
    public String toString() {
        return "Group{" +
                "guid='" + guid + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", password='" + password + '\'' +
                ", icon='" + icon + '\'' +
                ", description='" + description + '\'' +
                ", owner='" + owner + '\'' +
                ", metadata=" + metadata +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", hasJoined=" + hasJoined +
                ", joinedAt=" + joinedAt +
                ", scope='" + scope + '\'' +
                ", membersCount=" + membersCount +
                ", tags=" + tags +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null)
            return false;
        else if (!(o instanceof Group))
            return false;
        else if (((Group) o).getGuid() == null)
            return guid == null;
        else return (((Group) o).getGuid().equalsIgnoreCase(guid));

    }

    @Override
    public int hashCode() {
        return Objects.hash(guid == null ? null : guid.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT));
    }


}
