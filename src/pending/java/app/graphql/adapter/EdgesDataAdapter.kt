package app.graphql.adapter

import app.graphql.GetCommentsForPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes the "edges" list of a GetComments result. The adapter chain around
 * NodeWrapperAdapter must stay identical in d and e, or written values won't read back.
 */
object EdgesDataAdapter : Adapter<GetCommentsForPostQuery.GetComments> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetCommentsForPostQuery.GetComments {
        var edges: List<GetCommentsForPostQuery.NodeWrapper?>? = null
        while (true) {
            // Index 0 is "edges"; any other result from b1 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = NodeWrapperAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges is required: if the key never appeared, !! throws NullPointerException here.
        return GetCommentsForPostQuery.GetComments(
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCommentsForPostQuery.GetComments
    ) {
        writer.name("edges")
        NodeWrapperAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
