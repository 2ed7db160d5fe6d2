/*
 * Converts the endChat field of EndChatMutation between JSON and EndChat. Its one optional data
 * property is an EndChatPayload handled by AdvisorAdapter. fromJson reads keys until selectName
 * yields a result without a branch. toJson writes the data key whether or not the payload is null.
 */
package app.graphql.adapter

import app.graphql.EndChatMutation.EndChat
import app.graphql.EndChatMutation.EndChatPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultDataAdapter : Adapter<EndChat> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): EndChat {
      var data: EndChatPayload? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) gives AdvisorAdapter a buffered copy it can read again. The result is
          // null when the key is absent or null.
          0 -> data = AdvisorAdapter.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return EndChat(
        data = data
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndChat) {
      writer.name("data")
      // Writing goes through the same obj(true).nullable() chain as reading, so a null payload is
      // written as a JSON null under "data".
      AdvisorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }

    val RESPONSE_NAMES = listOf("data")
  }
