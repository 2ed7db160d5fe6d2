/*
 * Converts the data object of CreateChatRequestMutation. fromJson stores the createChatRequest
 * field when selectName finds it and stops at the first unknown name. toJson always writes that
 * one field.
 */
package app.graphql.adapter

import app.graphql.CreateChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Root adapter of CreateChatRequestMutation: its one field "createChatRequest", read by ResultAdapter.
 */
object CreateChatRequestMutationAdapter : Adapter<CreateChatRequestMutation.Data> {
    /**
     * Index 0 in this list is the only branch handled in fromJson.
     */
    val RESPONSE_NAMES = listOf("createChatRequest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatRequestMutation.Data {
        var createChatRequest: CreateChatRequestMutation.CreateChatRequest? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable() wrapper lets a JSON null, such as a failed mutation, give a null
                // createChatRequest instead of an error.
                0 -> createChatRequest = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response that omits the field also yields null, because the variable starts as null.
        return CreateChatRequestMutation.Data(createChatRequest = createChatRequest)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatRequestMutation.Data) {
        writer.name("createChatRequest")
        // A null createChatRequest is written as JSON null, not skipped.
        ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createChatRequest)
    }
}
