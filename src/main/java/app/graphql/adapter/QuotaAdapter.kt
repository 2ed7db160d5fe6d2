/*
 * Converts AddPreferredAdvisorMutation's AdvisorChatQuota, made of daysLeft, resetDate and
 * quotaLeft, all optional. resetDate stays a plain string with no date parsing. Because selectName
 * matches keys by name, reading accepts any key order, while writing always emits the three keys
 * in list order.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation
import app.graphql.AddPreferredAdvisorMutation.AdvisorChatQuota
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuotaAdapter : Adapter<AddPreferredAdvisorMutation.AdvisorChatQuota> {
    /**
     * Indices 0, 1 and 2 map to daysLeft, resetDate and quotaLeft in the when below.
     */
    val RESPONSE_NAMES = listOf("daysLeft",
                    "resetDate",
                    "quotaLeft")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvisorChatQuota {
        var daysLeft: Int? = null
        var resetDate: String? = null
        var quotaLeft: Int? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> daysLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The date is kept exactly as the server's string.
                1 -> resetDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> quotaLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is forced non-null, so {} builds a quota with all three fields null.
        return AdvisorChatQuota(
        daysLeft = daysLeft,
        resetDate = resetDate,
        quotaLeft = quotaLeft
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvisorChatQuota) {
        // A null value is written as a JSON null, never skipped, so all three keys always appear.
        writer.name("daysLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysLeft)
        writer.name("resetDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.resetDate)
        writer.name("quotaLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quotaLeft)
    }
}
