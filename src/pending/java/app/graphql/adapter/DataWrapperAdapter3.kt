package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation.AddPreferredAdvisorData
import app.graphql.AddPreferredAdvisorMutation.AddPreferredAdvisorPayload
import q2.Adapter
import q2.CustomScalarAdapters
import q2.nullable
import q2.obj
import u2.JsonReader
import u2.JsonWriter

/**
 * Wraps the optional data object of AddPreferredAdvisorPayload. A missing data key gives a payload
 * with null data.
 */
object DataWrapperAdapter3: Adapter<AddPreferredAdvisorPayload> {
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPreferredAdvisorPayload {
        var data: AddPreferredAdvisorData? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reading and writing both go through DataPayloadAdapter.obj().nullable(), so a
                // null written here reads back as null.
                0 -> data = DataPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddPreferredAdvisorPayload(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPreferredAdvisorPayload) {
        writer.name("data")
        DataPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
