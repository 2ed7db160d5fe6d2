/*
 * Maps GetComicCornerStoriesQuery's ComicCornerPosts connection. It has a required edges list,
 * whose elements NodeHolderAdapter decodes, and two optional counts, totalCount and edgeCount.
 * Because selectName matches keys by name, fromJson accepts them in any order. toJson always
 * writes edges, totalCount and edgeCount in that order.
 */
package app.graphql.adapter

import app.graphql.GetComicCornerStoriesQuery.ComicCornerPosts
import app.graphql.GetComicCornerStoriesQuery.Edge
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EdgesConnectionAdapter : Adapter<ComicCornerPosts> {
    /**
     * The list indices 0, 1 and 2 are the values the when branches below handle. Adding a name
     * here needs a matching branch.
     */
    val RESPONSE_NAMES = listOf("edges",
                    "totalCount",
                    "edgeCount")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComicCornerPosts {
        var edges: List<Edge?>? = null
        var totalCount: Int? = null
        var edgeCount: Int? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each edge is read as an object that may be null, and NodeHolderAdapter decodes
                // its contents.
                0 -> edges = NodeHolderAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                1 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> edgeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only edges is forced non-null. For example, {"edges":[]} gives an empty list, and
        // totalCount and edgeCount both stay null.
        return ComicCornerPosts(
        edges = edges!!,
        totalCount = totalCount,
        edgeCount = edgeCount
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComicCornerPosts) {
        writer.name("edges")
        NodeHolderAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
        writer.name("totalCount")
        // Null counts are written as JSON null rather than left out.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        writer.name("edgeCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.edgeCount)
    }
}
