/*
 * Apollo calls toJson while it writes the mutation's variables. Only name and value pairs are
 * written, so the writer must already be inside an open JSON object.
 */
package app.api.adapter

import app.api.types.CaptureSoundCornerReactionInput
import app.api.types.ReactionKind
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes CaptureSoundCornerReactionMutationInput: id always, reaction (its raw value) and
 * clientMutationId only when Present. Never read from a response.
 */
object CaptureSoundCornerReactionMutationInputAdapter : Adapter<CaptureSoundCornerReactionInput> {

    /**
     * Input objects only travel to the server, so reading one back from a response is a usage
     * error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptureSoundCornerReactionInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptureSoundCornerReactionInput) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // An Absent reaction leaves the key out entirely instead of writing null.
        val reaction: Optional<ReactionKind> = value.reaction
        if (reaction is Optional.Present) {
            writer.name("reaction")
            // The enum is written as its rawValue string, not its Kotlin constant name.
            writer.value(reaction.value.rawValue)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // present() unwraps the Optional for StringAdapter and is reached only after the
            // Present check.
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
