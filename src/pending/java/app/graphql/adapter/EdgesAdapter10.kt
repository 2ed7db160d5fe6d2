package app.graphql.adapter

import app.graphql.SoundCornerDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter10 : Adapter<SoundCornerDataQuery.SoundCornerPosts> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
  ): SoundCornerDataQuery.SoundCornerPosts {
    var edges: List<SoundCornerDataQuery.Edge?>? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The list itself is required, but each element may be null: [null, {...}] decodes to a
        // list holding null and one Edge.
        0 -> edges =
            NodeWrapperAdapter4.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing or null edges key throws here. An empty array gives an empty list.
    return SoundCornerDataQuery.SoundCornerPosts(
      edges = edges!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SoundCornerDataQuery.SoundCornerPosts
  ) {
    writer.name("edges")
    NodeWrapperAdapter4.obj().nullable().list().toJson(writer, customScalarAdapters,
        value.edges)
  }

  val FIELD_NAMES: List<String> = listOf("edges")
}
