/*
 * Converts the data object of the acceptOrRejectChatRequest mutation into AcceptOrRejectData and
 * back. fromJson matches keys against RESPONSE_NAMES with selectName and hands the one field to
 * DataAdapter, where obj() supplies the enclosing braces and nullable() accepts a JSON null.
 * toJson writes the same key through the same chain.
 */
package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AcceptOrRejectChatRequestAdapter : Adapter<AcceptOrRejectChatRequestMutation.AcceptOrRejectData> {
  /**
   * Index 0 of this list is the case matched in fromJson, and its text must equal the key toJson
   * writes so that written output reads back.
   */
  val RESPONSE_NAMES = listOf("acceptOrRejectChatRequest")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptOrRejectChatRequestMutation.AcceptOrRejectData {
    var acceptOrRejectChatRequest: AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest? =
        null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> acceptOrRejectChatRequest =
            DataAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return AcceptOrRejectChatRequestMutation.AcceptOrRejectData(
      acceptOrRejectChatRequest = acceptOrRejectChatRequest
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcceptOrRejectChatRequestMutation.AcceptOrRejectData
  ) {
    writer.name("acceptOrRejectChatRequest")
    DataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.acceptOrRejectChatRequest)
  }
}
