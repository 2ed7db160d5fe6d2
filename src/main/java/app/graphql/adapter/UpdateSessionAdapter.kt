/*
 * Builds the UpdateSession mutation's Data from its single "updateSession" field, which
 * DataAdapter3 reads inside an object wrapper and which may be null; toJson mirrors this.
 */
package app.graphql.adapter

import app.graphql.UpdateSessionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UpdateSessionAdapter:Adapter<UpdateSessionMutation.Data>{
    val RESPONSE_NAMES = listOf("updateSession")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSessionMutation.Data {
        var updateSession:UpdateSessionMutation.UpdateSession? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // Each pass consumes one wanted field, and the wrapped adapter must read the whole
                // nested value before the next selectName call.
                0 -> updateSession = DataAdapter3.obj().nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }

        }
        // A missing or JSON-null updateSession gives Data with a null field rather than an
        // exception from this adapter.
        return UpdateSessionMutation.Data(updateSession = updateSession)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateSessionMutation.Data
    ) {
        writer.name("updateSession")
        DataAdapter3.obj().nullable().toJson(writer,customScalarAdapters,value.updateSession)

    }

}
