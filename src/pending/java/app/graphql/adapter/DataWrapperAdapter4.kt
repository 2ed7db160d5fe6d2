package app.graphql.adapter

import app.graphql.CreateReconnectChatRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataWrapperAdapter4 : Adapter<CreateReconnectChatRequestMutation.ReconnectRequest> {
    val RESPONSE_NAMES = listOf<String>("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateReconnectChatRequestMutation.ReconnectRequest {
        var data: CreateReconnectChatRequestMutation.ReconnectRequestData? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This wraps TypedObjectAdapter with b_2.c and true rather than b_2.d. e builds
                // the same wrapper, and the two must stay matched.
                0 -> data = TypedObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // data may be null.
        return CreateReconnectChatRequestMutation.ReconnectRequest(data = data)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateReconnectChatRequestMutation.ReconnectRequest) {
        writer.name("data")
        TypedObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
