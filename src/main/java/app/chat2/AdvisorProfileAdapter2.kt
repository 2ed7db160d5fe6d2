/*
 * Reads and writes the advisor's profile as ChatListDetails.Profile1, whose only field is
 * displayPic.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdvisorProfileAdapter2 : Adapter<ChatListDetails.Profile1> {
  val RESPONSE_NAMES: List<String> = listOf(
    "displayPic"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatListDetails.Profile1 {
    var _displayPic: String? = null
    // An absent or null displayPic leaves _displayPic null, so {} still yields a Profile1. Any
    // result other than 0 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _displayPic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChatListDetails.Profile1(
      displayPic = _displayPic
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatListDetails.Profile1
  ) {
    // No braces are written here; callers reach this through obj().
    writer.name("displayPic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayPic)
  }
}
