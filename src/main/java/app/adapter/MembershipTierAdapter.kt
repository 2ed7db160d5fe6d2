package app.adapter

import app.api.types.MembershipTier
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes [MembershipTier] by its raw value; a value this app does not know reads as UNKNOWN__. */
object MembershipTierAdapter : Adapter<MembershipTier> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MembershipTier {
        val rawValue = reader.nextString()!!
        return MembershipTier.values().firstOrNull { it.rawValue == rawValue } ?: MembershipTier.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MembershipTier) {
        writer.value(value.rawValue)
    }
}
