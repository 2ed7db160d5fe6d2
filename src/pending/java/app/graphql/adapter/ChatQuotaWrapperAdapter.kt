package app.graphql.adapter

import app.graphql.GetChatRequestsQuery.AvailableChatRequests
import app.graphql.GetChatRequestsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Data holds one optional availableChatRequests object. An absent key gives Data with null instead
 * of an error.
 */
object ChatQuotaWrapperAdapter: Adapter<Data> {
    val RESPONSE_NAMES = listOf("availableChatRequests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var availableChatRequests: AvailableChatRequests? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The inner object is parsed by ChatQuotaAdapter, and a JSON null here gives null.
                0 -> availableChatRequests = ChatQuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            availableChatRequests = availableChatRequests
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("availableChatRequests")
        ChatQuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.availableChatRequests)
    }
}
