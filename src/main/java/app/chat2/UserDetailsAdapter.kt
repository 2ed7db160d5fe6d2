/*
 * Converts a chat's user object to ChatDetails.User and back. fromJson collects six fields in any
 * order and passes the nested profile to UserProfileAdapter. It builds the User once the object's
 * fields run out. toJson writes the same six fields in RESPONSE_NAMES order, including
 * isBlacklisted.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for ChatDetails.User. It handles only the fields inside an object whose braces the
 * caller manages.
 */
object UserDetailsAdapter : Adapter<ChatDetails.User> {
  /**
   * Positions drive fromJson's when; for example, "isBlacklisted" is 5. Adding a field needs both
   * a name here and a branch there.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "userId",
    "username",
    "profile",
    "createdAt",
    "isBlacklisted"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatDetails.User {
    var _id: String? = null
    var _userId: Any? = null
    var _username: String? = null
    var _profile: ChatDetails.Profile? = null
    var _createdAt: Any? = null
    var _isBlacklisted: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _username = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into a null profile without calling UserProfileAdapter;
        // otherwise obj() reads the braces around it.
        3 -> _profile = UserProfileAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        5 -> _isBlacklisted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"id":"u1","userId":3,"username":"c","createdAt":"t"}, both profile and isBlacklisted
    // are null. Dropping "username" makes its !! throw.
    return ChatDetails.User(
      id = _id!!,
      userId = _userId!!,
      username = _username!!,
      profile = _profile,
      createdAt = _createdAt!!,
      isBlacklisted = _isBlacklisted
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatDetails.User) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("profile")
    UserProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.profile)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("isBlacklisted")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBlacklisted)
  }
}
