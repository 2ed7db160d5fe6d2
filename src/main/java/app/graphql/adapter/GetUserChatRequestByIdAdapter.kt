/*
 * Converts the data object of GetUserChatRequestByIdQuery. Its single field is handed to
 * ChatAdapter, and a JSON null gives a null result. toJson writes the field back through the same
 * chain.
 */
package app.graphql.adapter

import app.graphql.GetUserChatRequestByIdQuery.GetUserChatRequestById
import app.graphql.GetUserChatRequestByIdQuery.GetUserChatRequestByIdData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The response root of GetUserChatRequestByIdQuery: one nullable "getUserChatRequestById", read by
 * [ChatAdapter] from a buffered object (its fragment reads the same object twice).
 */
object GetUserChatRequestByIdAdapter : Adapter<GetUserChatRequestByIdData> {
    /**
     * Index 0 in this list is the only branch fromJson handles. Any other name ends the loop.
     */
    val RESPONSE_NAMES = listOf("getUserChatRequestById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatRequestByIdData {
        var getUserChatRequestById: GetUserChatRequestById? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Passing true makes obj() buffer the whole object before ChatAdapter reads it, so
                // the fragment can go over the same fields again. Without it, the reader would
                // already be past them on the second pass.
                0 -> getUserChatRequestById = ChatAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response that lacks the field gives null, the same as an explicit JSON null.
        return GetUserChatRequestByIdData(getUserChatRequestById = getUserChatRequestById)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserChatRequestByIdData) {
        writer.name("getUserChatRequestById")
        // The writer uses the same buffered, nullable chain as the reader.
        ChatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUserChatRequestById)
    }
}
