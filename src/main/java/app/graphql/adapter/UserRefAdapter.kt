/*
 * Maps the blockedUser object of BlockUserMutation to BlockUserMutation.BlockedUser, made of a
 * required string id and a required userId read through AnyAdapter. userId therefore keeps
 * whatever JSON type the server sends. The logic matches UserIdRefAdapter field for field.
 */
package app.graphql.adapter

import app.graphql.BlockUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserRefAdapter : Adapter<BlockUserMutation.BlockedUser> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): BlockUserMutation.BlockedUser {
    var id: String? = null
    // The type is Any? because AnyAdapter may return a number, string, map or list, depending on
    // the JSON value.
    var userId: Any? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both !! throw NullPointerException if their key was absent.
    return BlockUserMutation.BlockedUser(
      id = id!!,
      userId = userId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockUserMutation.BlockedUser
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
  }

  val FIELD_NAMES: List<String> = listOf("id", "userId")
}
