/*
 * Converts the resume-chat mutation's sessions object. Its required edges array holds entries that
 * may each be null, and NodeRefAdapter parses them one by one.
 */
package app.graphql.adapter

import app.graphql.ResumeChatMutation.Edge
import app.graphql.ResumeChatMutation.Sessions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesWrapperAdapter : Adapter<Sessions> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sessions {
    var edges: List<Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The chain reads an array (list) whose elements may be JSON null (nullable) and are
        // otherwise objects (obj). The list itself has no nullable() wrapper.
        0 -> edges = NodeRefAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // edges!! throws if the response had no edges field, so Sessions always carries a list, though
    // it may be empty.
    return Sessions(
        edges = edges!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Sessions) {
    writer.name("edges")
    NodeRefAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
