/*
 * Converts the ReportAndBlockChat result, a wrapper whose only key data holds an optional payload
 * object parsed by ResponseDataAdapter. A missing data key or a JSON null gives null. toJson
 * always emits the data key and writes null when there is no payload.
 */
package app.graphql.adapter

import app.graphql.ReportAndBlockChatMutation.ReportAndBlockChat
import app.graphql.ReportAndBlockChatMutation.ReportAndBlockChatPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResponsePayloadAdapter: Adapter<ReportAndBlockChat> {
    val RESPONSE_NAMES = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportAndBlockChat {
        var data: ReportAndBlockChatPayload? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = ResponseDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // data is optional, so the result builds even when no payload was present in the JSON.
        return ReportAndBlockChat(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportAndBlockChat) {
        writer.name("data")
        ResponseDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
