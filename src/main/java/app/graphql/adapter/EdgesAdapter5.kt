/*
 * Reads and writes a feedback comment connection, a single "edges" field holding a list whose
 * entries may be null, each entry handled by NodeDataAdapter wrapped as an object.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter5:Adapter<GetFeedbacksQuery.FeedbackComment2>{
    val RESPONSE_NAMES = listOf("edges")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFeedbacksQuery.FeedbackComment2 {
        var edges:List<GetFeedbacksQuery.CommentEdge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrappers apply from the inside out: obj() handles each element's braces,
                // nullable() lets an element be JSON null, and list() walks the array.
                0 -> edges =
                    NodeDataAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // edges!! throws a NullPointerException when no "edges" key was read, so this field is
        // required.
        return GetFeedbacksQuery.FeedbackComment2(
            edges = edges!!
        )




    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFeedbacksQuery.FeedbackComment2
    ) {
        writer.name("edges")
    NodeDataAdapter.obj().nullable().list().toJson(writer,customScalarAdapters,value.edges)
    }

}
