/*
 * Reads and writes the cancelChatRequest payload of CancelChatRequestMutation, which wraps one
 * optional data object parsed by IdAdapter. obj() lets IdAdapter read the inner object's fields,
 * and nullable() turns a missing or null data key into a null property.
 */
package app.graphql.adapter

import app.graphql.CancelChatRequestMutation.CancelChatRequest
import app.graphql.CancelChatRequestMutation.CancelChatRequestResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter2 : Adapter<CancelChatRequest> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CancelChatRequest {
      var data: CancelChatRequestResult? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> data = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CancelChatRequest(
        data = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelChatRequest
    ) {
      writer.name("data")
      // The "data" key is written even when value.data is null, so the output always contains it.
      IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }

    val RESPONSE_NAMES = listOf("data")
  }
