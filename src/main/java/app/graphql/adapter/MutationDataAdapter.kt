/*
 * Converts the data object of AddCommentMutation. fromJson reads the addComment field when
 * selectName finds it and stops at the first unknown name. toJson always writes that field.
 */
package app.graphql.adapter

import app.graphql.AddCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Root adapter of AddCommentMutation: its one field "addComment", read by WrappedDataAdapter.
 */
object MutationDataAdapter : Adapter<AddCommentMutation.Data> {
    /**
     * Index 0 here is the only branch fromJson handles.
     */
    val RESPONSE_NAMES = listOf("addComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCommentMutation.Data {
        var addComment: AddCommentMutation.AddComment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nullable() wrapper turns a JSON null addComment into null instead of failing
                // the read.
                0 -> addComment = WrappedDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field also leaves addComment null, because the variable starts as null.
        return AddCommentMutation.Data(addComment = addComment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddCommentMutation.Data) {
        writer.name("addComment")
        // A null addComment is written as JSON null rather than omitted.
        WrappedDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.addComment)
    }
}
