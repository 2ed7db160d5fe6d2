/*
 * Converts the result of a cancelled chat request, which holds only a required string id, between
 * JSON and CancelChatRequestResult. DataAdapter2 calls it through obj() and nullable(), so this
 * adapter sees only the object's inner fields and never a null object.
 */
package app.graphql.adapter

import app.graphql.CancelChatRequestMutation.CancelChatRequestResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<CancelChatRequestResult> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CancelChatRequestResult {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws a NullPointerException when the object had no id key, so a result without an
      // id is never built.
      return CancelChatRequestResult(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CancelChatRequestResult,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf("id")
  }
