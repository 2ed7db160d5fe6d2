/*
 * Apollo calls toJson to write the block-user mutation's variables inside an already open JSON
 * object, in the order userId, reason, contentId, clientMutationId.
 */
package app.api.types.adapter

import app.api.types.BlockUserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes BlockUserMutationInput: userId and reason always, contentId and clientMutationId only when
 * Present. Never read from a response.
 */
object BlockUserInputAdapter : Adapter<BlockUserInput> {

    /**
     * Input objects only go to the server, so reading one from a response is a usage error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockUserInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BlockUserInput) {
        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("reason")
        StringAdapter.toJson(writer, customScalarAdapters, value.reason)
        // Without contentId the key is left out, so the block is sent with no content attached.
        if (value.contentId is Optional.Present) {
            writer.name("contentId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.contentId)
        }
        // clientMutationId follows the same rule: it is written only when Present.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
