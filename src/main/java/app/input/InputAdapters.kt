/*
 * Serializes a ReconnectRequestInput into the variables of a GraphQL mutation and cannot read one
 * back. The toJson method writes tagId and moodRecording first and then the optional fields, field
 * by field, with Apollo's string adapters.
 */
package app.input

import app.api.types.ReconnectRequestInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Input adapters of the mutations that name them here; optional fields are sent only when Present.
 */
object InputAdapters {

  /**
   * Writes no beginObject or endObject itself, so its caller must open and close the enclosing
   * JSON object.
   */
  val reconnectRequestInputAdapter = object : Adapter<ReconnectRequestInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReconnectRequestInput {
      // Input objects are only sent, so this adapter refuses to read.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReconnectRequestInput) {
      writer.name("tagId")
      StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
      writer.name("moodRecording")
      StringAdapter.toJson(writer, customScalarAdapters, value.moodRecording)
      // An Absent value is skipped along with its key, so the server sees the field as not given
      // rather than as null.
      if (value.preferredAdvisorId is Optional.Present) {
        writer.name("preferredAdvisorId")
        // The check above smart-casts the value to Present, so present() can unwrap it and write
        // the string.
        StringAdapter.present().toJson(writer, customScalarAdapters, value.preferredAdvisorId)
      }
      if (value.clientMutationId is Optional.Present) {
        writer.name("clientMutationId")
        StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
      }
    }
  }
}
