/*
 * Converts a one-member object holding an optional type string to and from
 * ChatListDetails.UserFeedback, reading and writing only the member, not the enclosing braces.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypeAdapter : Adapter<ChatListDetails.UserFeedback>{

  val RESPONSE_NAMES = listOf(
      "type"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatListDetails.UserFeedback {
    var type: String? = null

    while (true) {
      val fieldName = reader.selectName(RESPONSE_NAMES)
      when (fieldName) {
        0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // There is no !! here. If type is absent or null the result is UserFeedback(null), and toJson
    // then writes "type": null.
    return ChatListDetails.UserFeedback(type)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatListDetails.UserFeedback) {
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }

}
