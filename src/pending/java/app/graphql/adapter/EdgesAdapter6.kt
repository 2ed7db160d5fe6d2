package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter6 : Adapter<GetUserChatByIdQuery.Sessions> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetUserChatByIdQuery.Sessions {
        var edges: List<GetUserChatByIdQuery.Edge>? = null
        while (true) {
            // Branch indices follow RESPONSE_NAMES order; any other result from selectName ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges =
                    ChatNodeAdapter.obj().nullable().list().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // The edges list is required, so an absent or null list throws, though each entry in it
        // may be null.
        return GetUserChatByIdQuery.Sessions(
            edges = edges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatByIdQuery.Sessions
    ) {
        writer.name("edges")
        ChatNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters,
            value.edges)
    }
}
