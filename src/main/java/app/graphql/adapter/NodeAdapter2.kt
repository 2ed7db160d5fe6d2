/*
 * Converts one Edge of GetPeaceCornerScreensQuery to and from JSON. The edge's only field, node,
 * is a nested object delegated to ScreenAdapter through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter2 : Adapter<GetPeaceCornerScreensQuery.Edge> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPeaceCornerScreensQuery.Edge {
        var node: GetPeaceCornerScreensQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or missing node yields an Edge whose node is null, so code that walks
                // these edges must allow for that.
                0 ->
                    node =
                        ScreenAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPeaceCornerScreensQuery.Edge(
            node = node,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPeaceCornerScreensQuery.Edge,
    ) {
        writer.name("node")
        // A null node is written as an explicit JSON null rather than left out.
        ScreenAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )
}
