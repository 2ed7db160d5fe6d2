package app.graphql.adapter

import app.graphql.UpdateSessionMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object DataAdapter3 : Adapter<UpdateSessionMutation.UpdateSession> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateSessionMutation.UpdateSession {
        var data: UpdateSessionMutation.ChatSessionSelection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // TypedRefAdapter gets true as its second argument, unlike the false used by the
                // other object fields shown; read and write pass the same value.
                0 -> data = Adapters.nullable(Adapters.obj(TypedRefAdapter, true)).fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // A missing data field gives null instead of an exception.
        return UpdateSessionMutation.UpdateSession(
            data = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSessionMutation.UpdateSession
    ) {
        writer.name("data")
        Adapters.nullable(Adapters.obj(TypedRefAdapter, true)).toJson(writer, customScalarAdapters, value.data)
    }
}
