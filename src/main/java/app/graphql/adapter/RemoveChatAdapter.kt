/*
 * Maps the removeChat mutation's data object: the single "removeChat" result is read and written
 * through SuccessAdapter and may be null.
 */
package app.graphql.adapter

import app.graphql.RemoveChatMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RemoveChatAdapter:Adapter<RemoveChatMutation.RemoveChatData>{
    val RESPONSE_NAMES = listOf("removeChat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveChatMutation.RemoveChatData {
        // Called remove here but passed as removeChat below; it stays null when the key is absent
        // or its value is JSON null.
        var remove: RemoveChatMutation.RemoveChat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> remove = SuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RemoveChatMutation.RemoveChatData(removeChat = remove)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveChatMutation.RemoveChatData
    ) {
        // This name must equal RESPONSE_NAMES[0], so that what toJson writes can be read back by
        // fromJson.
        writer.name("removeChat")
        SuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.removeChat)
    }

}
