/*
 * Converts User2 in GetComicCornerStoriesQuery between JSON and its Kotlin form, which has a
 * required username and an optional profile object. The profile is delegated to DisplayPicAdapter5
 * wrapped in obj() and nullable(). Those wrappers read and write its braces and a possible JSON
 * null.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter4 : Adapter<GetComicCornerStoriesQuery.User2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): GetComicCornerStoriesQuery.User2 {
    var username: String? = null
    var profile: GetComicCornerStoriesQuery.Profile? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> username = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profile = DisplayPicAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // username!! throws NullPointerException when the key was missing, while a missing profile
    // just stays null.
    return GetComicCornerStoriesQuery.User2(
      username = username!!,
      profile = profile
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetComicCornerStoriesQuery.User2
  ) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    // profile is written even when it is null, as a JSON null value.
    writer.name("profile")
    DisplayPicAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
  }

  val FIELD_NAMES: List<String> = listOf("username", "profile")
}
