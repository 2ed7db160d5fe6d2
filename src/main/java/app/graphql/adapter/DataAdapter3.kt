/*
 * Maps the single data field of the UpdateSession mutation result to
 * UpdateSessionMutation.UpdateSession and back. The nested ChatSessionSelection is delegated to
 * TypedRefAdapter.
 */
package app.graphql.adapter

import app.graphql.UpdateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataAdapter3 : Adapter<UpdateSessionMutation.UpdateSession> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateSessionMutation.UpdateSession {
        var data: UpdateSessionMutation.ChatSessionSelection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) requests a buffered object reader, so the nested adapter can rewind
                // over the data object. nullable() lets data be absent or JSON null, which leaves
                // the result's data null.
                0 -> data = TypedRefAdapter.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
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
        // The same obj(true).nullable() chain is used on write, so a null data is emitted as JSON
        // null.
        TypedRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.data)
    }
}
