package app.graphql.adapter

import app.graphql.AddCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Converts the add-comment payload, whose only field is "data", to and from JSON.
 */
object WrappedDataAdapter:Adapter<AddCommentMutation.AddCommentPayload>{
    val RESPONSE_NAMES = listOf("data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCommentMutation.AddCommentPayload {
        var data: AddCommentMutation.CommentData? = null
        while (true) {
            // selectName gives the field's position in RESPONSE_NAMES and any other result ends
            // the loop, so a missing "data" key yields null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> data = CommentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else ->
                    break

            }

        }

        return AddCommentMutation.AddCommentPayload(
            data = data
        )

    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddCommentMutation.AddCommentPayload
    ) {
        writer.name("data")
        CommentAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.data)

    }
}
