package app.graphql.adapter

import app.graphql.CreateReconnectChatRequestMutation.CreateReconnectChatRequestData
import app.graphql.CreateReconnectChatRequestMutation.ReconnectRequest
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Handles the reconnectRequest key. Its ReconnectRequest value goes through CreateUserRequest in
 * both directions.
 */
object ReconnectRequestAdapter: Adapter<CreateReconnectChatRequestData> {
    val RESPONSE_NAMES = listOf("reconnectRequest")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateReconnectChatRequestData {
        // This stays null if the key is missing, because any index other than 0 ends the loop.
        var reconnectRequest: ReconnectRequest? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reconnectRequest = CreateUserRequest.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateReconnectChatRequestData(
            reconnectRequest = reconnectRequest
        )
    }

    /**
     * Key first, then value, with the same chain as d so that both directions agree.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateReconnectChatRequestData) {
        writer.name("reconnectRequest")
        CreateUserRequest.obj().nullable().toJson(writer, customScalarAdapters, value.reconnectRequest)
    }
}
