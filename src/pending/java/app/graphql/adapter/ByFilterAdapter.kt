package app.graphql.adapter

import app.graphql.GetUserChatByIdQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter

/**
 * Reads the report flags "byPeer" and "byAdvisor", both optional booleans.
 */
object ByFilterAdapter:Adapter<GetUserChatByIdQuery.Reports>{
    val RESPONSE_NAMES = listOf("byPeer","byAdvisor")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserChatByIdQuery.Reports {
        var byPeer:Boolean? = null
        var byAdvisor:Boolean? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // Absent keys and JSON null both leave a flag null, so callers see three states:
                // true, false or null.
                0 -> byPeer = NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
                1 -> byAdvisor = NullableBooleanAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        return GetUserChatByIdQuery.Reports(
            byPeer =byPeer,
            byAdvisor = byAdvisor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserChatByIdQuery.Reports
    ) {
        // Both keys are always written, whatever their values.
        writer.name("byPeer")
        NullableBooleanAdapter.toJson(writer,customScalarAdapters,value.byPeer)
        writer.name("byAdvisor")
        NullableBooleanAdapter.toJson(writer,customScalarAdapters,value.byAdvisor)
    }

}
