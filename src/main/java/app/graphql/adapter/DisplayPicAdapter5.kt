/*
 * Maps a profile object with one optional string, displayPic, to and from JSON. Both directions go
 * through NullableStringAdapter, so a JSON null round-trips as a Kotlin null.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.Profile
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DisplayPicAdapter5 : Adapter<Profile> {
  val RESPONSE_NAMES = listOf("displayPic")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var displayPic: String? = null
    while (true) {
      // The loop stops at the first result other than 0. If "displayPic" never appears, the
      // Profile is built with displayPic set to null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Profile(
        displayPic = displayPic
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Profile) {
    writer.name("displayPic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
  }
}
