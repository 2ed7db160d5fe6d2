/*
 * Converts the CaptureSoundCornerReactionResult returned by CaptureSoundCornerReactionMutation to
 * and from JSON. It carries a required title string and an optional reactions object, which is
 * delegated to TotalYouAdapter inside obj() and nullable(). fromJson fills both by index in
 * RESPONSE_NAMES, and toJson writes them in that same order.
 */
package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TitleReactionsAdapter : Adapter<CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult {
        var title: String? = null
        var reactions: CaptureSoundCornerReactionMutation.Reactions? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter does not accept a JSON null, so a null title fails here rather
                // than at the !! below.
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    reactions =
                        TotalYouAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If title never appeared, it is still null and title!! throws NullPointerException. A
        // missing reactions field just leaves reactions null.
        return CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult(
            title = title!!,
            reactions = reactions,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult,
    ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("reactions")
        TotalYouAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.reactions)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "reactions",
    )
}
