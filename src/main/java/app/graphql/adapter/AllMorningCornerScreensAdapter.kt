/*
 * Converts the response data of GetMorningCornerScreensQuery between JSON and its Data class. In
 * both directions it hands the single allMorningCornerScreens object to NodeListAdapter. fromJson
 * and toJson each work on the field inside an object that is already open, and neither begins or
 * ends an object itself.
 */
package app.graphql.adapter

import app.graphql.GetMorningCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AllMorningCornerScreensAdapter : Adapter<GetMorningCornerScreensQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("allMorningCornerScreens")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMorningCornerScreensQuery.Data {
    var allMorningCornerScreens: GetMorningCornerScreensQuery.AllMorningCornerScreens? = null

    // The loop reads names until selectName returns a result that is not an index in
    // RESPONSE_NAMES. If the name is absent the field stays null, and if it repeats the last value
    // wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> allMorningCornerScreens = NodeListAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetMorningCornerScreensQuery.Data(
      allMorningCornerScreens = allMorningCornerScreens
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetMorningCornerScreensQuery.Data,
  ) {
    writer.name("allMorningCornerScreens")
    NodeListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.allMorningCornerScreens)
  }
}
