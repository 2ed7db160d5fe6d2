/*
 * Converts SubmitNPSScoreMutation.SubmitNpsScore between JSON and its object form. Its single
 * npsRecord field is delegated to RatingAdapter, wrapped by obj() for the nested object and by
 * nullable() so a null record passes through.
 */
package app.graphql.adapter

import app.graphql.SubmitNPSScoreMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NpsRecordAdapter : Adapter<SubmitNPSScoreMutation.SubmitNpsScore> {
    val RESPONSE_NAMES = listOf(
        "npsRecord",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitNPSScoreMutation.SubmitNpsScore {
        var _npsRecord: SubmitNPSScoreMutation.NpsRecord? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No field is required here, so a response without npsRecord still produces
                // SubmitNpsScore with a null record.
                0 -> _npsRecord = RatingAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as SubmitNPSScoreMutation.NpsRecord?
                else -> break@loop
            }
        }
        return SubmitNPSScoreMutation.SubmitNpsScore(
            _npsRecord,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitNPSScoreMutation.SubmitNpsScore) {
        writer.name("npsRecord")
        // Like fromJson, this writes into an object the caller has already opened.
        RatingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.npsRecord)
    }
}
