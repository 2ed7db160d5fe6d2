/*
 * Converts a sound corner reaction tally, a reaction string with its integer total, for the
 * CaptureSoundCornerReaction mutation. Both fields are optional in each direction, and reading
 * accepts any key order and skips keys it does not list.
 */
package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

object ReactionAdapter:Adapter<CaptureSoundCornerReactionMutation.Total>{
    val RESPONSE_NAMES = listOf("reaction","total")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CaptureSoundCornerReactionMutation.Total {
        var reaction:String? = null
        var total:Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branches 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list
                // without reordering these branches would swap the fields.
                0 -> reaction = NullableStringAdapter.fromJson(reader,customScalarAdapters)
                1 -> total = NullableIntAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        return CaptureSoundCornerReactionMutation.Total(reaction,total)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaptureSoundCornerReactionMutation.Total
    ) {
        writer.name("reaction")
        NullableStringAdapter.toJson(writer,customScalarAdapters,value.reaction)
        writer.name("total")
        // NullableIntAdapter writes a null total as JSON null, so the "total" key is still present
        // in the output.
        NullableIntAdapter.toJson(writer,customScalarAdapters,value.total)
    }

}
