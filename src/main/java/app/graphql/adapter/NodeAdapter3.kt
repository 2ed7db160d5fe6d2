/*
 * Converts one GetFeedbacksQuery.Edge between JSON and its typed form, handing the single node
 * field to FeedbackAdapter wrapped in obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter3 : Adapter<GetFeedbacksQuery.Edge> {
    val FIELD_NAMES: List<String> = listOf("node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbacksQuery.Edge {
        var node: GetFeedbacksQuery.Node? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> node = FeedbackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // node has no null assertion, so a node key that is absent or JSON null leaves it null and
        // an Edge is still built.
        return GetFeedbacksQuery.Edge(
            node = node
        )
    }

    /**
     * toJson writes only the name/value pair with no braces, so it must run inside an object the
     * caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbacksQuery.Edge) {
        writer.name("node")
        FeedbackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
