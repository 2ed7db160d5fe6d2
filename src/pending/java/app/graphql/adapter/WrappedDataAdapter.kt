package app.graphql.adapter

import app.graphql.AddCommentMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                0 -> data = Adapters.nullable(Adapters.obj(CommentAdapter2)).fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(Adapters.obj(CommentAdapter2)).toJson(writer, customScalarAdapters, value.data)

    }
}
