/*
 * Converts the Sessions connection of GetUserChatRequestByIdQuery, whose edges list
 * NodeWrapperAdapter2 parses element by element. The list itself is required while each element
 * may be null. So [null, {...}] is accepted, but a missing edges key throws when Sessions is
 * built.
 */
package app.graphql.adapter

import app.graphql.GetUserChatRequestByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object FeedEdgesAdapter : Adapter<GetUserChatRequestByIdQuery.Sessions> {
  public val RESPONSE_NAMES: List<String> = listOf("edges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserChatRequestByIdQuery.Sessions {
    var edges: List<GetUserChatRequestByIdQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The order obj().nullable().list() matters: nullable wraps each element and list wraps
        // the result. Only the entries may be null, not the array itself.
        0 -> edges = NodeWrapperAdapter2.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetUserChatRequestByIdQuery.Sessions(
      edges = edges!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserChatRequestByIdQuery.Sessions,
  ) {
    writer.name("edges")
    NodeWrapperAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
