/*
 * Converts a chat-list user object to and from ChatListDetails.User. It mirrors AdvisorAdapter3
 * field for field but uses ProfileAdapter for the nested profile. Only members are read and
 * written, so it must be wrapped with obj() or used with the reader already inside the object.
 * Fields can arrive in any order, and a repeated field keeps its last value.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserDataAdapter : Adapter<ChatListDetails.User> {
  val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "userId",
      "username",
      "profile",
      "createdAt"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatListDetails.User {
    var id: String? = null
    var userId: kotlin.Any? = null
    var username: String? = null
    var profile: ChatListDetails.Profile? = null
    var createdAt: kotlin.Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> profile = ProfileAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, userId, username and createdAt must have been present with non-null values, otherwise !!
    // throws. Only profile may be missing or null.
    return ChatListDetails.User(
        id = id!!,
        userId = userId!!,
        username = username!!,
        profile = profile,
        createdAt = createdAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatListDetails.User
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)

    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    // Profile is written even when value.profile is null, as JSON null, so the output always
    // carries all five keys.
    writer.name("profile")
    ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.profile)

    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)

  }
}
