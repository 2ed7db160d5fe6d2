package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * One edge of the NPS events result; its single "node" field is parsed by EventAdapter.
 */
object NodeAdapter4:Adapter<GetAllNpsEventsQuery.Edge>{
    val RESPONSE_NAMES = listOf("node")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetAllNpsEventsQuery.Edge {
        var node:GetAllNpsEventsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node =
                    Adapters.nullable(Adapters.obj(EventAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // node may be null, from either a JSON null or a missing key; the edge itself is still
        // returned.
        return GetAllNpsEventsQuery.Edge(node)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Edge
    ) {
        writer.name("node")
     Adapters.nullable(Adapters.obj(EventAdapter)).toJson(writer,customScalarAdapters,value.node)
    }

}
