/*
 * Converts the result of RemoveChatMutation, a single optional success flag, to
 * RemoveChatMutation.RemoveChat and back.
 */
package app.graphql.adapter

import app.graphql.RemoveChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

object SuccessAdapter : Adapter<RemoveChatMutation.RemoveChat> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RemoveChatMutation.RemoveChat {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts true, false or null. An absent key also leaves
                // success null, so a missing flag and a null one look the same to callers.
                0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveChatMutation.RemoveChat(
            success = success
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveChatMutation.RemoveChat
    ) {
        writer.name("success")
        // A null success is written as JSON null, not left out.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
