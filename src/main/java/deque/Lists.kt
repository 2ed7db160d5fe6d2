/*
 * Serializes CancelChatRequestInput field by field for Apollo when the cancel mutation sends its
 * variables; it can only write, because this type appears only as input.
 */
package deque

import app.api.types.CancelChatRequestInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes CancelChatRequestInput as the "input" variable of CancelChatRequestMutation;
 * clientMutationId is sent only when Present.
 */
object Lists : Adapter<CancelChatRequestInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelChatRequestInput {
    // Reading is refused outright: nothing ever parses this input type from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelChatRequestInput) {
    // chatRequestId is always written, and always before clientMutationId.
    writer.name("chatRequestId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatRequestId)
    // When the field is Absent it is left out of the JSON entirely, rather than being written as
    // null.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // present() unwraps the Optional.Present and writes the string inside it.
      StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
