/*
 * Turns a chat-list entry into a ChatListDetails and back. fromJson reads keys in any order and
 * converts status from its raw string to a ChatStatus constant. It hands user, advisor and
 * userFeedback to UserDataAdapter, AdvisorAdapter2 and TypeAdapter, each wrapped with obj() and
 * nullable(). toJson writes all seven fields in RESPONSE_NAMES order.
 */
package app.chat2

import app.api.types.ChatStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatListDetailsAdapter : Adapter<ChatListDetails> {
  /**
   * Each name's index is its branch number in fromJson's when, so reordering this list means
   * renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "createdAt",
    "modifiedAt",
    "id",
    "status",
    "user",
    "advisor",
    "userFeedback"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatListDetails {
    var _createdAt: Any? = null
    var _modifiedAt: Any? = null
    var _id: String? = null
    var _status: ChatStatus? = null
    var _user: ChatListDetails.User? = null
    var _advisor: ChatListDetails.Advisor? = null
    var _userFeedback: ChatListDetails.UserFeedback? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> {
          val __status = reader.nextString()!!
          // Raw values without a matching constant fall back to UNKNOWN__
          _status = ChatStatus.values().firstOrNull { it.rawValue == __status }
              ?: ChatStatus.UNKNOWN__
        }
        4 -> _user = UserDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> _advisor = AdvisorAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        6 -> _userFeedback = TypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // createdAt, modifiedAt, id and status must all have been read, or their !! throws. user,
    // advisor and userFeedback stay null when absent or null.
    return ChatListDetails(
      createdAt = _createdAt!!,
      modifiedAt = _modifiedAt!!,
      id = _id!!,
      status = _status!!,
      user = _user,
      advisor = _advisor,
      userFeedback = _userFeedback
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatListDetails
  ) {
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("modifiedAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    // Status is written as its constant's rawValue. After an UNKNOWN__ fallback, the string that
    // was originally read is not kept.
    writer.value(value.status.rawValue)
    writer.name("user")
    // nullable() writes a JSON null for a null value; otherwise obj() wraps the nested adapter's
    // fields in braces.
    UserDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("advisor")
    AdvisorAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.advisor)
    writer.name("userFeedback")
    TypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userFeedback)
  }
}
