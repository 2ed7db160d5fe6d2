/*
 * Converts a GetMorningCornerScreensQuery Edge to and from JSON, delegating its node to
 * ScreenAdapter2 via obj() and nullable(). The node key is read when present and always written,
 * whether null or not.
 */
package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery.Edge
import app.graphql.GetMorningCornerScreensQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter3: Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null node comes back as null without invoking ScreenAdapter2.
                // ScreenAdapter2's required screenNo and playMusic checks therefore apply only to
                // non-null nodes.
                0 -> node = ScreenAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        ScreenAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
