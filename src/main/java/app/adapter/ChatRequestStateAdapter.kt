package app.adapter

import app.api.types.ChatRequestState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes [ChatRequestState] by its raw value; a value this app does not know reads as UNKNOWN__. */
object ChatRequestStateAdapter : Adapter<ChatRequestState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRequestState {
        val rawValue = reader.nextString()!!
        return ChatRequestState.values().firstOrNull { it.rawValue == rawValue } ?: ChatRequestState.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatRequestState) {
        writer.value(value.rawValue)
    }
}
