/*
 * Converts the resume-chat result of ResumeChatMutation, with success, message and a nested data
 * object, all nullable. The nested object goes through ProfileSessionsAdapter with buffering. So a
 * response with any subset of the three keys still gives a ResumeChat.
 */
package app.graphql.adapter

import app.graphql.ResumeChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter3 : Adapter<ResumeChatMutation.ResumeChat> {
    val RESPONSE_NAMES = listOf<String>("success", "message", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumeChatMutation.ResumeChat {
        var success: Boolean? = null
        var message: String? = null
        var data: ResumeChatMutation.ResumeChatData? = null
        // The unlabeled break leaves the while loop directly, because it is not inside another
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object, so ProfileSessionsAdapter can rewind within
                // it. nullable() maps a JSON null to null data.
                2 -> data =
                    ProfileSessionsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! is used, so missing keys never throw here. For example, {"success":false} gives
        // message and data both null.
        return ResumeChatMutation.ResumeChat(
                success = success,
                message = message,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumeChatMutation.ResumeChat) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("data")
        // The write side also uses obj(true), keeping the data shape the same as what is read.
        ProfileSessionsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
