/*
 * Maps a GetComicCornerStoriesQuery Edge to and from JSON. Its single node field is parsed and
 * written by PostDetailsAdapter through obj() and nullable(), so a JSON null node yields a null
 * Node.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.Edge
import app.graphql.GetComicCornerStoriesQuery.Node
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeHolderAdapter: Adapter<Edge> {
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If the object lacks this key, node stays null rather than failing, because
                // Edge's node is nullable.
                0 -> node = PostDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        // The node key is written even when node is null, so the output always contains it.
        writer.name("node")
        PostDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
