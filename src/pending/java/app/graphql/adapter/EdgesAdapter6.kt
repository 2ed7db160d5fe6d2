package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                    Adapters.list(Adapters.nullable(Adapters.obj(ChatNodeAdapter, false))).fromJson(reader,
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
        Adapters.list(Adapters.nullable(Adapters.obj(ChatNodeAdapter, false))).toJson(writer, customScalarAdapters,
            value.edges)
    }
}
