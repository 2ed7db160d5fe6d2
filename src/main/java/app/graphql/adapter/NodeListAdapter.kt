/*
 * Converts the AllMorningCornerScreens connection of GetMorningCornerScreensQuery, the object that
 * AllMorningCornerScreensAdapter delegates to. It passes each element of the edges array to
 * NodeWrapperAdapter3. Together these adapters form a chain from Data, through this connection,
 * down to the individual edges.
 */
package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object NodeListAdapter : Adapter<GetMorningCornerScreensQuery.AllMorningCornerScreens> {
  public val RESPONSE_NAMES: List<String> = listOf("edges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMorningCornerScreensQuery.AllMorningCornerScreens {
    var edges: List<GetMorningCornerScreensQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = NodeWrapperAdapter3.obj().nullable().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // edges is required but its entries are not. [{...}, null] builds a two-item list whose second
    // entry is null, while a missing edges key throws here.
    return GetMorningCornerScreensQuery.AllMorningCornerScreens(
      edges = edges!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMorningCornerScreensQuery.AllMorningCornerScreens,
  ) {
    writer.name("edges")
    NodeWrapperAdapter3.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
  }
}
