package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery.AdvisorConnection
import app.graphql.PreferredAdvisorsQuery.PreferredAdvisorsData
import q2.Adapter
import q2.CustomScalarAdapters
import q2.nullable
import q2.obj
import u2.JsonReader
import u2.JsonWriter

/**
 * Top-level data holding one nullable getPreferredAdvisors. An absent or null key yields null
 * instead of an error.
 */
object PreferredAdvisorsAdapter: Adapter<PreferredAdvisorsData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PreferredAdvisorsData {
    var getPreferredAdvisors: AdvisorConnection? = null
    while(true) {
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
    // The key is always written, even when the connection is null.
    writer.name("getPreferredAdvisors")
    EdgesAdapter8.obj().nullable().toJson(writer, customScalarAdapters,
        value.getPreferredAdvisors)
  }

  val RESPONSE_NAMES: List<String> = listOf("getPreferredAdvisors")
}
