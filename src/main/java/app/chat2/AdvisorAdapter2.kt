/*
 * Converts a chat's advisor object between JSON and ChatListDetails.Advisor, accepting fields in
 * any order and writing them in a fixed order. The nested profile is handed to
 * AdvisorProfileAdapter2, with obj() handling its braces and nullable() handling a JSON null.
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

object AdvisorAdapter2 : Adapter<ChatListDetails.Advisor> {
  /**
   * Each position is the index selectName returns, so fromJson's when branches must follow this
   * order; for example, "profile" is 3.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "userId",
    "username",
    "profile",
    "createdAt"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatListDetails.Advisor {
    var _id: String? = null
    var _userId: Any? = null
    var _username: String? = null
    var _profile: ChatListDetails.Profile1? = null
    var _createdAt: Any? = null
    // The loop runs until selectName returns anything outside 0..4. A key that appears twice keeps
    // its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _profile = AdvisorProfileAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, userId, username or createdAt makes its !! throw. For
    // {"id":"a","userId":5,"username":"b","createdAt":0}, the result has profile = null.
    return ChatListDetails.Advisor(
      id = _id!!,
      userId = _userId!!,
      username = _username!!,
      profile = _profile,
      createdAt = _createdAt!!
    )
  }

  /**
   * Only names and values are written here; the caller opens and closes the object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatListDetails.Advisor
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("profile")
    AdvisorProfileAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.profile)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
