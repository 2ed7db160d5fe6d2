/*
 * Converts GetFeedbacksQuery.CommentEdge between JSON and its object form. The edge's node field
 * is handled by FeedbackEntryAdapter, wrapped by obj() to enter the nested object and by
 * nullable() to allow a JSON null.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeDataAdapter : Adapter<GetFeedbacksQuery.CommentEdge> {
    val RESPONSE_NAMES = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbacksQuery.CommentEdge {
        var _node: GetFeedbacksQuery.CommentNode? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The result is cast to CommentNode?. When node is absent or null, the edge is
                // still built with a null node.
                0 -> _node = FeedbackEntryAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as GetFeedbacksQuery.CommentNode?
                else -> break@loop
            }
        }
        return GetFeedbacksQuery.CommentEdge(
            _node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbacksQuery.CommentEdge) {
        writer.name("node")
        FeedbackEntryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
