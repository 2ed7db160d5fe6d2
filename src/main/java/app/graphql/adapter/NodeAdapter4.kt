/*
 * Maps one edge of the all-NPS-events connection: the edge's single "node" field is read and
 * written through EventAdapter, and the node itself may be null.
 */
package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeAdapter4:Adapter<GetAllNpsEventsQuery.Edge>{
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAllNpsEventsQuery.Edge {
        var node:GetAllNpsEventsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the node object's braces and nullable() turns a JSON null into a
                // null node, so EventAdapter only sees a real object.
                0 -> node =
                    EventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "node" key gives an Edge with a null node rather than a failure.
        return GetAllNpsEventsQuery.Edge(node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Edge
    ) {
        writer.name("node")
     EventAdapter.obj().nullable().toJson(writer,customScalarAdapters,value.node)
    }

}
