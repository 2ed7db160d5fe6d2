/*
 * Turns an accept-or-reject request into the fields of a GraphQL input object: it writes names and
 * values but no braces, so it has to run inside an object the caller has already begun.
 */
package app.adapter

import app.api.types.AcceptOrRejectChatRequestInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes AcceptOrRejectChatRequestMutationInput: chatRequestId and isAccepted always,
 * clientMutationId only when Present. Never read from a response.
 */
object AcceptOrRejectChatRequestInputAdapter : Adapter<AcceptOrRejectChatRequestInput> {

    /**
     * Fails at once, rather than build a partial value, if a response is ever parsed into this
     * type.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptOrRejectChatRequestInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptOrRejectChatRequestInput) {
        writer.name("chatRequestId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatRequestId)
        writer.name("isAccepted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isAccepted)
        // An Absent id adds no key; present() unwraps the Present value for the string adapter.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
