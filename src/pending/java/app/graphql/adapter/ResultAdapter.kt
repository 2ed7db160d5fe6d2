package app.graphql.adapter

import app.graphql.CreateChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ResultAdapter:Adapter<CreateChatRequestMutation.CreateChatRequestPayload>{
    /**
     * success, errorMessage and data are all optional, so a response carrying only an error
     * message still parses.
     */
    val RESPONSE_NAMES = listOf("success","errorMessage","data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatRequestMutation.CreateChatRequestPayload {
       var success:Boolean? = null
        var errorMessage:String? = null
        var data: CreateChatRequestMutation.CreateChatRequestResultData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> success = NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
                1 -> errorMessage = NullableStringAdapter.fromJson(reader,customScalarAdapters)

                // TypedNodeAdapter2 is wrapped with the extra true argument; toJson passes the
                // same flag, and the two calls should stay identical.
                2 -> data = TypedNodeAdapter2.obj(true).nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }


        // No field is checked, so an empty object yields a payload with success, errorMessage and
        // data all null.
        return  CreateChatRequestMutation.CreateChatRequestPayload(
            success = success,
            errorMessage = errorMessage,
            data = data
        )


    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateChatRequestMutation.CreateChatRequestPayload
    ) {
        writer.name("success")
        NullableBooleanAdapter.toJson(writer,customScalarAdapters,value.success)
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer,customScalarAdapters,value.errorMessage)
        writer.name("data")
        TypedNodeAdapter2.obj(true).nullable().toJson(writer,customScalarAdapters,value.data)
    }

}
