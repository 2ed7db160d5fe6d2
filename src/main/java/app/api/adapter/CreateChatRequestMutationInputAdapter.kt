/*
 * Apollo calls toJson to write the chat request's variables: first tagId, then moodRecording, then
 * the optional keys. Only name and value pairs are written, so the writer must already be inside
 * an open JSON object.
 */
package app.api.adapter

import app.api.types.CreateChatRequestMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes CreateChatRequestMutationInput; isPaid and clientMutationId are sent only when Present.
 */
object CreateChatRequestMutationInputAdapter : Adapter<CreateChatRequestMutationInput> {

  /**
   * Input objects are only sent, never parsed, so reading one is a usage error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatRequestMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatRequestMutationInput) {
    // tagId and moodRecording are always written, even when a value is empty.
    writer.name("tagId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    writer.name("moodRecording")
    StringAdapter.toJson(writer, customScalarAdapters, value.moodRecording)
    // An Absent isPaid omits the key, so the server sees no isPaid at all rather than false.
    if (value.isPaid is Optional.Present) {
      writer.name("isPaid")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPaid)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
