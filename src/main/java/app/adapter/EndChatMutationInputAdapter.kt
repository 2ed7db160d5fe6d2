/*
 * Serializes the input for ending a chat as the fields of an object the caller opens and closes;
 * the key order is chatId, then clientMutationId.
 */
package app.adapter

import app.api.types.EndChatMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/** Writes EndChatMutationInput: chatId always, clientMutationId only when Present. Never read from a response. */
object EndChatMutationInputAdapter : Adapter<EndChatMutationInput> {

    /**
     * Throws IllegalStateException, so this input type can't be read back from JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndChatMutationInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndChatMutationInput) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        // Absent writes no clientMutationId key at all rather than a JSON null, so the field is
        // simply not given.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
