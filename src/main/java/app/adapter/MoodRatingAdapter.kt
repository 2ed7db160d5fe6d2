package app.adapter

import app.api.types.MoodRating
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes [MoodRating] by its raw value; a value this app does not know reads as UNKNOWN__. */
object MoodRatingAdapter : Adapter<MoodRating> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoodRating {
        val rawValue = reader.nextString()!!
        return MoodRating.values().firstOrNull { it.rawValue == rawValue } ?: MoodRating.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoodRating) {
        writer.value(value.rawValue)
    }
}
