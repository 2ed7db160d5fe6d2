/*
 * Converts the chat's quota object between JSON and ChatDetails.Quota. All three fields are
 * optional, so fromJson does not throw for a missing key: each field starts at null and is filled
 * only when its name matches QUOTA_NAMES. toJson writes all three back, emitting null for any that
 * are unset.
 */
package app.chat2

import app.chat2.ChatDetails.Quota
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuotaAdapter: Adapter<Quota> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Quota {

        var daysLeft: Int? = null
        var resetDate: String? = null
        var quotaLeft: Int? = null

        while (true) {
            // Branches 0, 1 and 2 follow the order of QUOTA_NAMES; for example, a "resetDate" key
            // gives 1 and fills resetDate. Any other result ends the loop.
            when (reader.selectName(QUOTA_NAMES)) {
                0 -> daysLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> resetDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> quotaLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Quota(
            daysLeft = daysLeft,
            resetDate = resetDate,
            quotaLeft = quotaLeft,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Quota) {
        writer.name("daysLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysLeft)
        writer.name("resetDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.resetDate)
        writer.name("quotaLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quotaLeft)
    }

    val QUOTA_NAMES = listOf("daysLeft", "resetDate", "quotaLeft")
}
