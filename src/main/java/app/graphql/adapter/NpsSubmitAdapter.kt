/*
 * Handles the top-level data of the NPS score mutation. It holds one nullable submitNpsScore
 * object, which is read and written through NpsRecordAdapter.
 */
package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NpsSubmitAdapter : Adapter<SubmitNPSScoreMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf("submitNpsScore")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitNPSScoreMutation.Data {
    var submitNpsScore: SubmitNPSScoreMutation.SubmitNpsScore? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() lets NpsRecordAdapter read inside the nested object, and nullable() maps a JSON
        // null to a null result.
        0 -> submitNpsScore = NpsRecordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If submitNpsScore never appears, the Data is still built, with a null value.
    return SubmitNPSScoreMutation.Data(
        submitNpsScore = submitNpsScore
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitNPSScoreMutation.Data) {
    writer.name("submitNpsScore")
    NpsRecordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.submitNpsScore)
  }
}
