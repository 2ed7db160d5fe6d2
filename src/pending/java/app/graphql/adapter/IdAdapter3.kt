package app.graphql.adapter

import app.graphql.GetFeedbacksQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Maps a feedback object with a single "id" field.
 */
object IdAdapter3:Adapter<GetFeedbacksQuery.Feedback>{
    val RESPONSE_NAMES = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeedbacksQuery.Feedback {
        var id:String? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> id = Adapters.StringAdapter.fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // "id" is required: if the key never appears, id stays null and the !! throws
        // NullPointerException instead of building a Feedback.
        return GetFeedbacksQuery.Feedback(id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFeedbacksQuery.Feedback
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,value.id)
    }

}
