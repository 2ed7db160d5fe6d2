/*
 * Maps a feedback object with a single optional type string to ChatDetails.UserFeedback and back.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFeedbackAdapter : Adapter<ChatDetails.UserFeedback> {
  val RESPONSE_NAMES: List<String> = listOf(
    "type"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatDetails.UserFeedback {
    var _type: String? = null
    // A missing or null "type" leaves it null. Any selectName result other than 0 ends the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChatDetails.UserFeedback(
      type = _type
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatDetails.UserFeedback
  ) {
    // The field is always written, as a JSON null when type is null.
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
