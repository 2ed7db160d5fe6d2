/*
 * Reads and writes a ChatDetails.Tag. id is kept as an untyped value, name and displayName are
 * required, and tagType is optional. As with the other adapters here, the caller handles the
 * object's braces.
 */
package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter : Adapter<ChatDetails.Tag> {
  /**
   * A name's position is the selectName result matched in fromJson; for example, "tagType" is 3.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "displayName",
    "tagType"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatDetails.Tag {
    var _id: Any? = null
    var _name: String? = null
    var _displayName: String? = null
    var _tagType: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _tagType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, name and displayName must be present, or their !! throws a NullPointerException. A tag
    // without "tagType" still builds, with tagType = null.
    return ChatDetails.Tag(
      id = _id!!,
      name = _name!!,
      displayName = _displayName!!,
      tagType = _tagType
    )
  }

  /**
   * Writes the four fields in list order. A null tagType is written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatDetails.Tag) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("tagType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tagType)
  }
}
