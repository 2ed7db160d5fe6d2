/*
 * Maps the user's profile object to ChatListDetails.Profile and back, with displayPic as its one
 * nullable field.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileAdapter : Adapter<ChatListDetails.Profile> {
  val RESPONSE_NAMES: List<String> = listOf(
    "displayPic"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatListDetails.Profile {
    var _displayPic: String? = null
    // Any selectName result other than 0 ends the loop, so both {} and {"displayPic":null} give
    // Profile(displayPic = null).
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChatListDetails.Profile(
      displayPic = _displayPic
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatListDetails.Profile
  ) {
    // Only the field is written; the caller opens and closes the surrounding object.
    writer.name("displayPic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
  }
}
