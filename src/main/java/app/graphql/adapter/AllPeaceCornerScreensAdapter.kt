/*
 * Maps the data root of GetPeaceCornerScreensQuery, whose single optional field
 * allPeaceCornerScreens is read and written through EdgesAdapter wrapped in obj() and nullable().
 * The property stays null when the key is missing or null.
 */
package app.graphql.adapter

import app.graphql.GetPeaceCornerScreensQuery.AllPeaceCornerScreens
import app.graphql.GetPeaceCornerScreensQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AllPeaceCornerScreensAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var allPeaceCornerScreens: AllPeaceCornerScreens? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allPeaceCornerScreens = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Data(
        allPeaceCornerScreens = allPeaceCornerScreens
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      // No beginObject is written here; the field goes into an object the caller has already
      // opened.
      writer.name("allPeaceCornerScreens")
      EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.allPeaceCornerScreens)
    }

    /**
     * "allPeaceCornerScreens" sits at index 0, the only branch fromJson handles.
     */
    val RESPONSE_NAMES = listOf("allPeaceCornerScreens")
  }
