/*
 * Converts the allPeaceCornerScreens connection of GetPeaceCornerScreensQuery, whose only field is
 * an edges array of items read and written by NodeAdapter2.
 */
package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter : Adapter<GetPeaceCornerScreensQuery.AllPeaceCornerScreens> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPeaceCornerScreensQuery.AllPeaceCornerScreens {
      var edges: List<GetPeaceCornerScreensQuery.Edge?>? = null

      // The loop returns as soon as no listed field remains. If edges never appeared, edges!!
      // throws NullPointerException.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element may be null, so [{...}, null] yields a list of two with a null
          // second entry, while the array itself is required.
          0 -> edges = NodeAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else ->
            return GetPeaceCornerScreensQuery.AllPeaceCornerScreens(
              edges = edges!!
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPeaceCornerScreensQuery.AllPeaceCornerScreens) {
      writer.name("edges")
      NodeAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }
