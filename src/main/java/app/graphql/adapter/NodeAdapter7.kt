/*
 * Converts one PreferredAdvisorsQuery.AdvisorEdge, a wrapper whose only field node is an optional
 * advisor object that ChatAdvisorAdapter parses and writes. An edge with no node key or a null
 * node is still built, with node set to null.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NodeAdapter7 : Adapter<PreferredAdvisorsQuery.AdvisorEdge> {
  public val RESPONSE_NAMES: List<String> = listOf("node")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredAdvisorsQuery.AdvisorEdge {
    var node: PreferredAdvisorsQuery.AdvisorNode? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = ChatAdvisorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PreferredAdvisorsQuery.AdvisorEdge(
      node = node
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PreferredAdvisorsQuery.AdvisorEdge,
  ) {
    // The node key is written even when node is null, so the output always has the same single
    // key.
    writer.name("node")
    ChatAdvisorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
