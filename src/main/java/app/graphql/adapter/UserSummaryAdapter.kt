/*
 * Converts a user summary between JSON and SoundCornerDataQuery.User. fromJson fills the fields in
 * whatever order the keys arrive and then builds the user. toJson writes userId, username,
 * displayPic and createdAt in that fixed order.
 */
package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserSummaryAdapter : Adapter<SoundCornerDataQuery.User> {

  /**
   * Each position in this list matches a numbered branch in fromJson.
   */
  private val RESPONSE_NAMES = listOf(
      "userId",
      "username",
      "displayPic",
      "createdAt"
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SoundCornerDataQuery.User {
    // userId and createdAt go through AnyAdapter, so they stay untyped values.
    var userId: Any? = null
    var username: String? = null
    var displayPic: String? = null
    var createdAt: Any? = null
    loop@while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        // displayPic is the only optional field; it may be absent or null.
        2 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If userId, username or createdAt was never read, !! throws NullPointerException.
    return SoundCornerDataQuery.User(
      userId = userId!!,
      username = username!!,
      displayPic = displayPic,
      createdAt = createdAt!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SoundCornerDataQuery.User
  ) {
    // The key order here does not need to match RESPONSE_NAMES, because fromJson accepts the keys
    // in any order.
    writer.name("userId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)
    writer.name("displayPic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
  }
}
