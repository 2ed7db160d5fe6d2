/*
 * Reads and writes CaptureSoundCornerReactionMutation.Reactions: a list of totals decoded by
 * ReactionAdapter and a you string. Both fields are optional, so a Reactions value is built even
 * from an empty object.
 */
package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TotalYouAdapter : Adapter<CaptureSoundCornerReactionMutation.Reactions> {
    val FIELD_NAMES: List<String> = listOf(
        "total",
        "you",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptureSoundCornerReactionMutation.Reactions {
        var total: List<CaptureSoundCornerReactionMutation.Total?>? = null
        var you: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Read from the outside in, the list may be JSON null, each element may be null,
                // and non-null elements are objects passed to ReactionAdapter. For example,
                // "total": null gives total = null, and "total": [null] gives a one-element list
                // holding null.
                0 -> total = ReactionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> you = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CaptureSoundCornerReactionMutation.Reactions(
            total = total,
            you = you
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptureSoundCornerReactionMutation.Reactions) {
        writer.name("total")
        ReactionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.total)
        writer.name("you")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.you)
    }
}
