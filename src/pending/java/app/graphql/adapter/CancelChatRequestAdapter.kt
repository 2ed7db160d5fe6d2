package app.graphql.adapter

import app.graphql.CancelChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CancelChatRequestAdapter : Adapter<CancelChatRequestMutation.CancelChatRequestData> {
  val RESPONSE_NAMES = listOf("cancelChatRequest")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CancelChatRequestMutation.CancelChatRequestData {
    // Stays null if "cancelChatRequest" is absent, and the result takes it as is.
    var cancelChatRequestData: CancelChatRequestMutation.CancelChatRequest? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cancelChatRequestData =
            CancelChatRequestItemAdapter.obj().nullable().d(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // The local name differs from the parameter cancelChatRequest, which matches the wire key.
    return CancelChatRequestMutation.CancelChatRequestData(
      cancelChatRequest = cancelChatRequestData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelChatRequestMutation.CancelChatRequestData
  ) {
    writer.name("cancelChatRequest")
    // Same CancelChatRequestItemAdapter chain as in d; change both together.
    CancelChatRequestItemAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.cancelChatRequest)
  }
}
