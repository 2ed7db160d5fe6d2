package app.graphql.adapter

import app.api.types.ChatStatus
import app.graphql.PreferredAdvisorsQuery.AdvisorChat
import app.graphql.PreferredAdvisorsQuery.ChatQuota2
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Status is required and decoded by hand, while quota may be null.
 */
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
                    // A null status value throws here instead of becoming UNKNOWN__.
                    val rawValue = reader.nextString()!!
                    // Unrecognised raw values map to UNKNOWN__
                    _status = ChatStatus.values().firstOrNull{it.value == rawValue} ?: ChatStatus.UNKNOWN__
                }
                1 -> _quota = Adapters.nullable(QuotaAdapter2.obj())
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return AdvisorChat(_status!!, _quota)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AdvisorChat
    ) {
        writer.name("status")
        // Writes the enum's value field. A status read as UNKNOWN__ is written back as that
        // constant's value, not the original raw string.
        writer.value(value.status.value)

        writer.name("quota")
        Adapters.nullable(QuotaAdapter2.obj())
            .toJson(writer, customScalarAdapters, value.quota)

    }

    val RESPONSE_NAMES = listOf("status", "quota")
}
