/*
 * Converts a comment author between JSON and GetCommentsForPostQuery.Author; the nested profile
 * object is handed to DisplayPicAdapter. fromJson accepts the keys in any order and builds the
 * author after the loop. toJson writes userId, username and profile in that order.
 */
package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserProfileAdapter : Adapter<GetCommentsForPostQuery.Author> {

  private val RESPONSE_NAMES = listOf(
      "userId",
      "username",
      "profile"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCommentsForPostQuery.Author {
    // userId is read untyped through AnyAdapter, so its value keeps the form the reader gives it.
    var userId: Any? = null
    var username: String? = null
    var profile: GetCommentsForPostQuery.Profile? = null
    loop@while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null profile stay null; obj() hands a non-null profile object to
        // DisplayPicAdapter.
        2 -> profile = DisplayPicAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // userId and username are required, and a missing key makes !! throw NullPointerException;
    // profile may be absent.
    return GetCommentsForPostQuery.Author(
      userId = userId!!,
      username = username!!,
      profile = profile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCommentsForPostQuery.Author
  ) {
    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("profile")
    DisplayPicAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
  }
}
