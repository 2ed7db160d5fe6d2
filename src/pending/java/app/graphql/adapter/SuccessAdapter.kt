package app.graphql.adapter

import app.graphql.RemoveChatMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object SuccessAdapter : Adapter<RemoveChatMutation.RemoveChat> {
    val RESPONSE_NAMES: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RemoveChatMutation.RemoveChat {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Success stays null when the field is absent or null, which is distinct from false.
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
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
