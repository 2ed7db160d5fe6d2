/*
 * Converts GetFeedbacksQuery's feedback list. fromJson reads the edges array and stops at the
 * first unknown name. toJson writes edges back with the same adapter chain.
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

/** The feedback list: a required "edges" list whose entries ([NodeAdapter3]) may be null. */
object FeedbackListAdapter2 : Adapter<GetFeedbacksQuery.FeedbackList> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbacksQuery.FeedbackList {
        var edges: List<GetFeedbacksQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapper order sets the null rules: nullable() sits inside list(), so the
                // array may hold nulls but must itself be present. For example, [null, {...}]
                // reads as two entries, the first null.
                0 -> edges = NodeAdapter3.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without edges throws a NullPointerException here.
        return GetFeedbacksQuery.FeedbackList(edges = edges!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeedbacksQuery.FeedbackList) {
        writer.name("edges")
        NodeAdapter3.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
