/*
 * Reads the "allNpsEvents" field of the GetAllNpsEvents response data into Data through
 * EdgesAdapter4, and writes it back under the same name.
 */
package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NpsEventsAdapter:Adapter<GetAllNpsEventsQuery.Data>{
    val RESPONSE_NAMES = listOf("allNpsEvents")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllNpsEventsQuery.Data {
        var allNpsEvents:GetAllNpsEventsQuery.AllNpsEvents? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // The nested adapter is wrapped so that a JSON null becomes a null allNpsEvents;
                // the field is optional, and its absence is not an error.
                0 -> allNpsEvents = EdgesAdapter4.obj().nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }
        return GetAllNpsEventsQuery.Data(allNpsEvents = allNpsEvents)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Data
    ) {
        writer.name("allNpsEvents")
      // Emits only the field name and value; the enclosing data object must already be open on the
      // writer.
      EdgesAdapter4.obj().nullable().toJson(writer,customScalarAdapters,value.allNpsEvents)
    }

}
