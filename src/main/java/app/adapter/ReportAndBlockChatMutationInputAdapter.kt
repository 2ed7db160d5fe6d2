/*
 * Serializes a report-and-block request as the fields of an input object the caller has begun:
 * three required strings, then an optional mutation id.
 */
package app.adapter

import app.api.types.ReportAndBlockChatMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/** Writes ReportAndBlockChatMutationInput; clientMutationId only when Present. Never read from a response. */
object ReportAndBlockChatMutationInputAdapter : Adapter<ReportAndBlockChatMutationInput> {

    /**
     * Reading this type from a response is an error and throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportAndBlockChatMutationInput =
        throw IllegalStateException("Input type used in output position")

    /**
     * Keys go out in a fixed order: chatId, blockedUserId, reason, then clientMutationId if
     * Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportAndBlockChatMutationInput) {
        writer.name("chatId")
        StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
        writer.name("blockedUserId")
        StringAdapter.toJson(writer, customScalarAdapters, value.blockedUserId)
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, value.reason)
        // Absent leaves the key out entirely rather than writing null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
