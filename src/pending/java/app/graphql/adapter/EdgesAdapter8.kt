package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object EdgesAdapter8 : Adapter<PreferredAdvisorsQuery.AdvisorConnection> {
    /**
     * Positions here are the branch numbers matched in fromJson, so keys and when arms must be
     * reordered together.
     */
    val EDGES_KEYS = listOf("edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreferredAdvisorsQuery.AdvisorConnection {
        var edges: List<PreferredAdvisorsQuery.AdvisorNode?>? = null

        while (true) {
            when (reader.selectName(EDGES_KEYS)) {
                0 -> edges = Adapters.list(Adapters.nullable(Adapters.d(NodeAdapter7, false, 1))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PreferredAdvisorsQuery.AdvisorConnection(
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferredAdvisorsQuery.AdvisorConnection
    ) {
        writer.name("edges")

        Adapters.list(Adapters.nullable(Adapters.d(NodeAdapter7, false, 1))).toJson(writer, customScalarAdapters, value.edges)
    }
}
