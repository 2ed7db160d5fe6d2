/*
 * Converts GetChatRequestsQuery's availableChatRequests object. fromJson reads fields until
 * selectName finds none it knows, then requires edges. toJson writes only that field.
 */
package app.graphql.adapter

import app.graphql.GetChatRequestsQuery.AvailableChatRequests
import app.graphql.GetChatRequestsQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes availableChatRequests: its "edges" list, each edge through NodeResponseAdapter2.
 */
object ChatQuotaAdapter : Adapter<AvailableChatRequests> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableChatRequests {
        var edges: List<Edge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads each element as an object through NodeResponseAdapter2, and list()
                // repeats that for every array entry. Neither the list nor its entries may be
                // null.
                0 -> edges = NodeResponseAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without edges throws a NullPointerException here.
        return AvailableChatRequests(
            edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableChatRequests) {
        writer.name("edges")
        // The adapter composition matches fromJson, so the written JSON reads back the same way.
        NodeResponseAdapter2.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
