package app.adapter

import app.api.types.SessionTheme
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes [SessionTheme] by its raw value; a value this app does not know reads as UNKNOWN__. */
object SessionThemeAdapter : Adapter<SessionTheme> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionTheme {
        val rawValue = reader.nextString()!!
        return SessionTheme.values().firstOrNull { it.rawValue == rawValue } ?: SessionTheme.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SessionTheme) {
        writer.value(value.rawValue)
    }
}
