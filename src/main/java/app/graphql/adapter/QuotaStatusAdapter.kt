/*
 * Converts a PreferredAdvisorsQuery AdvisorChat between JSON and its model. The "status" string
 * becomes a ChatStatus constant, and the optional "quota" object goes through QuotaAdapter2.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import app.api.types.ChatStatus
import app.graphql.PreferredAdvisorsQuery.AdvisorChat
import app.graphql.PreferredAdvisorsQuery.ChatQuota2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object QuotaStatusAdapter : Adapter<AdvisorChat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AdvisorChat {
        var _status: ChatStatus? = null
        var _quota: ChatQuota2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The lookup scans ChatStatus.values() in order and takes the first constant
                    // whose rawValue equals the string exactly, so matching is case-sensitive.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    _status = ChatStatus.values().firstOrNull{it.rawValue == rawValue} ?: ChatStatus.UNKNOWN__
                }
                1 -> _quota = QuotaAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // status is required: if the key never appears, !! throws NullPointerException. quota may
        // be null.
        return AdvisorChat(_status!!, _quota)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdvisorChat
    ) {
        writer.name("status")
        // The status is written directly as a string from its value property, not through an
        // adapter.
        writer.value(value.status.value)

        writer.name("quota")
        QuotaAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.quota)

    }

    val RESPONSE_NAMES = listOf("status", "quota")
}
