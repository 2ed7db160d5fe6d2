package app.graphql.adapter

import app.graphql.GetChatRequestsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the displayPic of a chat request's profile. An absent or null value leaves displayPic null
 * rather than failing.
 */
public object DisplayPicAdapter3 : Adapter<GetChatRequestsQuery.Profile> {
  public val RESPONSE_NAMES: List<String> = listOf("displayPic")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatRequestsQuery.Profile {
    var displayPic: String? = null

    while (true) {
      // Case 0 relies on "displayPic" sitting at index 0 of RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetChatRequestsQuery.Profile(
      displayPic = displayPic
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatRequestsQuery.Profile,
  ) {
    writer.name("displayPic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
  }
}
