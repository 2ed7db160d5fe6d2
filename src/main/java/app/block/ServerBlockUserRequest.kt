/*
 * Gson body holding a reason, an entity id and type, and a user id, each under its snake_case JSON
 * key.
 */
package app.block

import com.google.gson.annotations.SerializedName

data class ServerBlockUserRequest(
    @SerializedName(value = "reason") val reason: String,
    @SerializedName(value = "entity_id") val entityId: String,
    @SerializedName(value = "entity_type") val entityType: String,
    @SerializedName(value = "user_id") val userId: String
)
