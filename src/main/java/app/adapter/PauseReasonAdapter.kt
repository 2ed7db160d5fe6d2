package app.adapter

import app.api.types.PauseReason
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes [PauseReason] by its raw value; a value this app does not know reads as UNKNOWN__. */
object PauseReasonAdapter : Adapter<PauseReason> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseReason {
        val rawValue = reader.nextString()!!
        return PauseReason.values().firstOrNull { it.rawValue == rawValue } ?: PauseReason.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseReason) {
        writer.value(value.rawValue)
    }
}
