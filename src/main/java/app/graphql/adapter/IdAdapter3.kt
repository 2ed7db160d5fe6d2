/*
 * Reads and writes a feedback reference that carries only its string id.
 */
package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object IdAdapter3:Adapter<GetFeedbacksQuery.Feedback>{
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbacksQuery.Feedback {
        var id:String? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // StringAdapter expects a non-null string, so a JSON null id is not accepted here.
                0 -> id = StringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // id!! throws when no "id" key was seen, so every Feedback built here has an id.
        return GetFeedbacksQuery.Feedback(id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFeedbacksQuery.Feedback
    ) {
        // Writes into the caller's open object; no beginObject is issued here.
        writer.name("id")
        StringAdapter.toJson(writer,customScalarAdapters,value.id)
    }

}
