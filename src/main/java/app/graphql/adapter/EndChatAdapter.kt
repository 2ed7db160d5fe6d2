/*
 * Converts the endChat mutation response between JSON and EndChatMutation.EndChatData. The nested
 * result object is handed to ResultDataAdapter.
 */
package app.graphql.adapter

import app.graphql.EndChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EndChatAdapter : Adapter<EndChatMutation.EndChatData> {
    val RESPONSE_NAMES = listOf("endChat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndChatMutation.EndChatData {
      var endChat: EndChatMutation.EndChat? = null

      // Any index outside the list breaks out, and endChat keeps whatever was read. It stays null
      // if the field was missing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null endChat instead of invoking ResultDataAdapter
          // on it.
          0 -> endChat = ResultDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EndChatMutation.EndChatData(
        endChat = endChat
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndChatMutation.EndChatData) {
      writer.name("endChat")
      ResultDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.endChat)
    }
  }
