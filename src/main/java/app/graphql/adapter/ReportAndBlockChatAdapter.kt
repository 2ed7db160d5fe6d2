/*
 * Reads and writes the root data of the report-and-block mutation response. Its only field,
 * reportAndBlockChat, may be null and is handled by ResponsePayloadAdapter wrapped as a nullable
 * object.
 */
package app.graphql.adapter

import app.graphql.ReportAndBlockChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** The response root of ReportAndBlockChatMutation: one nullable "reportAndBlockChat". */
object ReportAndBlockChatAdapter : Adapter<ReportAndBlockChatMutation.Data> {
    val RESPONSE_NAMES = listOf("reportAndBlockChat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportAndBlockChatMutation.Data {
        var reportAndBlockChat: ReportAndBlockChatMutation.ReportAndBlockChat? = null
        while (true) {
            // Each pass takes the next listed name; any result other than index 0 ends the loop,
            // and a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reportAndBlockChat = ResponsePayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReportAndBlockChatMutation.Data(reportAndBlockChat = reportAndBlockChat)
    }

    /**
     * Writes only the name/value pair; a null field is written as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportAndBlockChatMutation.Data) {
        writer.name("reportAndBlockChat")
        ResponsePayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reportAndBlockChat)
    }
}
