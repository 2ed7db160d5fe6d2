/*
 * Converts the top level of the preferred-advisors response, a single nullable
 * "getPreferredAdvisors" connection, to PreferredAdvisorsData and back. EdgesAdapter8 reads and
 * writes the connection object itself.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery.AdvisorConnection
import app.graphql.PreferredAdvisorsQuery.PreferredAdvisorsData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PreferredAdvisorsAdapter: Adapter<PreferredAdvisorsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredAdvisorsData {
    var getPreferredAdvisors: AdvisorConnection? = null
    while(true) {
      // Index 0 is the only field read, and any other result ends the loop. When the field is
      // absent or JSON null, getPreferredAdvisors stays null and the data object is still built.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> getPreferredAdvisors = EdgesAdapter8.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return PreferredAdvisorsData(
        getPreferredAdvisors = getPreferredAdvisors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PreferredAdvisorsData,
  ) {
    writer.name("getPreferredAdvisors")
    EdgesAdapter8.obj().nullable().toJson(writer, customScalarAdapters,
        value.getPreferredAdvisors)
  }

  val RESPONSE_NAMES: List<String> = listOf("getPreferredAdvisors")
}
