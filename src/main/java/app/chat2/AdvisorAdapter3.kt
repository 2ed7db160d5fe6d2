/*
 * Converts the advisor object of a chat request between JSON and ChatRequestDetails.Advisor, and
 * ChatRequestDetailsAdapter uses it through obj().nullable(). fromJson and toJson handle only the
 * object's members. The obj() wrapper opens and closes the braces, so a direct call needs the
 * reader or writer already inside an object. The nested profile is handled by DisplayPicAdapter in
 * the same way.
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

object AdvisorAdapter3 : Adapter<ChatRequestDetails.Advisor> {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are keyed on
   * those indexes. Reordering entries without renumbering the branches would assign values to the
   * wrong fields.
   */
  val RESPONSE_NAMES = listOf(
      "id",
      "userId",
      "username",
      "profile",
      "createdAt"
  )               

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRequestDetails.Advisor {
    var id: String? = null
    var userId: kotlin.Any? = null
    var username: String? = null
    var profile: ChatRequestDetails.Profile1? = null
    var createdAt: kotlin.Any? = null

    while (true) {
      val fieldName = reader.selectName(RESPONSE_NAMES)
      when (fieldName) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> profile = DisplayPicAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // id, userId, username and createdAt are required, and a missing one leaves its local null so
    // !! throws. Only profile may be absent.
    return ChatRequestDetails.Advisor(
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
    value: ChatRequestDetails.Advisor
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)

    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    writer.name("profile")
    DisplayPicAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.profile)

    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
