package app.graphql.adapter

import app.graphql.GetChatRequestsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter5 : Adapter<GetChatRequestsQuery.User2> {
    /**
     * Index order matches the arms below: 0 is id, 1 is username, 2 is profile.
     */
    val USER_KEYS = listOf("id", "username", "profile")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetChatRequestsQuery.User2 {
        var id: String? = null
        var username: String? = null
        var profile: GetChatRequestsQuery.Profile? = null

        while (true) {
            when (reader.selectName(USER_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
                // profile is optional, so a user without one parses with profile set to null.
                2 -> profile = DisplayPicAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and username are required; if either is missing, building User2 fails with a
        // NullPointerException.
        return GetChatRequestsQuery.User2(
            id = id!!,
            username = username!!,
            profile = profile
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChatRequestsQuery.User2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)

        writer.name("profile")
        // The profile key is written even when null, so the output always has all three keys.
        DisplayPicAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
    }
}
