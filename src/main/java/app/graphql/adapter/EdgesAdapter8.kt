/*
 * Reads and writes the connection object of the preferred-advisors query. Its single edges field
 * is a required list whose items may each be null. Items go through NodeAdapter7 wrapped in obj(),
 * then nullable(), then list(). The list itself has no null wrapper, but its entries do.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter8 : Adapter<PreferredAdvisorsQuery.AdvisorConnection> {
    val EDGES_KEYS = listOf("edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreferredAdvisorsQuery.AdvisorConnection {
        var edges: List<PreferredAdvisorsQuery.AdvisorEdge?>? = null

        while (true) {
            when (reader.selectName(EDGES_KEYS)) {
                // The wrapper order matters: nullable() inside list() allows null entries. For
                // example, [null, {...}] yields a two-item list whose first item is null.
                0 -> edges = NodeAdapter7.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing edges key throws here at !!, while an empty array gives an empty list, which
        // passes.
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

        NodeAdapter7.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
