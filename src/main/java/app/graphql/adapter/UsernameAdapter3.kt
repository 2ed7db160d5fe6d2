/*
 * Reads and writes VerifyOtpMutation's UserData, an object carrying only a username, as JSON with
 * a single "username" key.
 */
package app.graphql.adapter

import app.graphql.VerifyOtpMutation.UserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object UsernameAdapter3 : Adapter<UserData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserData {
        var __username: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the username key appears twice, the last value read is kept.
                0 -> __username = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without a username throws NullPointerException here, so fromJson never builds
        // a UserData with a null username.
        return UserData(__username!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserData
    ) {
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)

    }

    val RESPONSE_NAMES = listOf("username")
}
