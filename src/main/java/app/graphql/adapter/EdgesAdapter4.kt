/*
 * Reads and writes GetAllNpsEventsQuery.AllNpsEvents, an object holding one edges list, and hands
 * each list element to NodeAdapter4. The element chain obj().nullable().list() accepts entries
 * that are JSON null, so "edges": [{...}, null] gives a two-element list whose second entry is
 * null.
 */
package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter4 : Adapter<GetAllNpsEventsQuery.AllNpsEvents> {
    val FIELD_NAMES: List<String> = listOf("edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllNpsEventsQuery.AllNpsEvents {
        var edges: List<GetAllNpsEventsQuery.Edge?>? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> edges = NodeAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges!! throws NullPointerException when the edges key never appeared, because the list
        // itself is required.
        return GetAllNpsEventsQuery.AllNpsEvents(
            edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAllNpsEventsQuery.AllNpsEvents) {
        writer.name("edges")
        NodeAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
