/*
 * Maps the acceptOrRejectChatRequest payload, which is a single data field, to and from
 * AcceptOrRejectChatRequest, with MatchAdapter handling the nested result.
 */
package app.graphql.adapter

import app.graphql.AcceptOrRejectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter : Adapter<AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest> {
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest {
      var data: AcceptOrRejectChatRequestMutation.ChatRequestResult? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before MatchAdapter reads it, which lets an
          // adapter that rewinds read it more than once. A JSON null becomes a null data.
          0 -> data = MatchAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A data field that is absent also yields null here rather than an error.
      return AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest(
        data = data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOrRejectChatRequestMutation.AcceptOrRejectChatRequest) {
      writer.name("data")
      // The write side is buffered the same way, and a null data is written as JSON null.
      MatchAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }
