package app.chat2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypeAdapter : Adapter<Models.TypeHolder>{

  val RESPONSE_NAMES = listOf(
      "type"
  )

  /**
   * No key is required. An object without "type", or with "type": null, yields a TypeHolder whose
   * type is null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Models.TypeHolder {
    var type: String? = null

    while (true) {
      val fieldName = reader.selectName(RESPONSE_NAMES)
      when (fieldName) {
        0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return Models.TypeHolder(type)
  }

  /**
   * Writes "type" even when it is null, as an explicit JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Models.TypeHolder) {
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
  }

}
