package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetUserChatByIdAdapter : Adapter<GetUserChatByIdQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserChatByIdQuery.Data {
        var getUserChatById: GetUserChatByIdQuery.GetUserChatById? = null
        while (true) {
            // Index 0 matches "getUserChatById"; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    getUserChatById =
                        ChatNodeAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing getUserChatById leaves Data with a null field instead
        // of throwing.
        return GetUserChatByIdQuery.Data(
            getUserChatById = getUserChatById,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatByIdQuery.Data,
    ) {
        writer.name("getUserChatById")
        // This must use the same chain as d, including the true argument, so both directions treat
        // the field alike.
        ChatNodeAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.getUserChatById)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "getUserChatById",
    )
}
