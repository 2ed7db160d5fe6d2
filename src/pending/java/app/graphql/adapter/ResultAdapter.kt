package app.graphql.adapter

import app.graphql.CreateChatRequestMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
                1 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader,customScalarAdapters)

                // TypedNodeAdapter2 is wrapped with the extra true argument; toJson passes the
                // same flag, and the two calls should stay identical.
                2 -> data = Adapters.nullable(Adapters.obj(TypedNodeAdapter2, true)).fromJson(reader,customScalarAdapters)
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
        Adapters.NullableBooleanAdapter.toJson(writer,customScalarAdapters,value.success)
        writer.name("errorMessage")
        Adapters.NullableStringAdapter.toJson(writer,customScalarAdapters,value.errorMessage)
        writer.name("data")
        Adapters.nullable(Adapters.obj(TypedNodeAdapter2, true)).toJson(writer,customScalarAdapters,value.data)
    }

}
