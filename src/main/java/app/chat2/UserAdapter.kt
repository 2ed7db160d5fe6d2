/*
 * Converts a ChatRequestDetails.User, aliased User2, between JSON and the model, delegating the
 * nested profile object to DisplayPicWrapperAdapter. Its fromJson collects keys in any order. Only
 * id, userId, username and createdAt are required; profile may be absent or null.
 */
package app.chat2

import app.chat2.ChatRequestDetails.Profile
import app.chat2.ChatRequestDetails.User as User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter : Adapter<User2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User2 {
        var _id: String? = null
        var _userId: Any? = null
        var _username: String? = null
        var _profile: Profile? = null
        var _createdAt: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)!!
                1 -> _userId = AnyAdapter.fromJson(reader, customScalarAdapters)!!
                2 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)!!
                // obj() wraps DisplayPicWrapperAdapter with beginObject and endObject, since that
                // adapter reads only fields; nullable() outside it returns null for a JSON null
                // without opening any object.
                3 -> _profile = DisplayPicWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                4 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)!!
                else -> break
            }
        }

        // A missing id, userId, username or createdAt key leaves its local null and throws here at
        // the !!.
        return User2(
            _id!!,
            _userId!!,
            _username!!,
            _profile,
            _createdAt!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("userId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("username")
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
        writer.name("profile")
        // Same wrapping as on read, so a null profile is written as JSON null and a present one as
        // a nested object.
        DisplayPicWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }

    val RESPONSE_NAMES = listOf("id", "userId", "username", "profile", "createdAt")
}
