package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Top-level data for the all-NPS-events query, holding one nullable "allNpsEvents" object.
 */
object NpsEventsAdapter:Adapter<GetAllNpsEventsQuery.Data>{
    val RESPONSE_NAMES = listOf("allNpsEvents")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllNpsEventsQuery.Data {
        var allNpsEvents:GetAllNpsEventsQuery.AllNpsEvents? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> allNpsEvents = Adapters.nullable(Adapters.obj(EdgesAdapter4)).fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        // An absent "allNpsEvents" key is not an error; the result simply carries null.
        return GetAllNpsEventsQuery.Data(allNpsEvents = allNpsEvents)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Data
    ) {
        // The key written here must match RESPONSE_NAMES so the output reads back unchanged.
        writer.name("allNpsEvents")
      Adapters.nullable(Adapters.obj(EdgesAdapter4)).toJson(writer,customScalarAdapters,value.allNpsEvents)
    }

}
