/*
 * Parses and writes the ChatQuota2 fields daysLeft, resetDate and quotaLeft, each nullable, using
 * the library's nullable int and string adapters. The index returned by selectName picks which
 * local variable is set.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery.ChatQuota2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuotaAdapter2: Adapter<ChatQuota2> {
    /**
     * List order fixes the indices used in fromJson: daysLeft is 0, resetDate is 1 and quotaLeft
     * is 2.
     */
    val RESPONSE_NAMES = listOf("daysLeft", "resetDate", "quotaLeft")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatQuota2 {
        var daysLeft: Int? = null
        var resetDate: String? = null
        var quotaLeft: Int? = null
        // Keys may arrive in any order. For example, {"quotaLeft":3,"daysLeft":5} yields 2, then
        // 0, and then the loop exits with resetDate still null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> daysLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                1 -> resetDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> quotaLeft = NullableIntAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return ChatQuota2(
            daysLeft = daysLeft,
            resetDate = resetDate,
            quotaLeft = quotaLeft
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatQuota2) {
        // All three keys are written in fixed order, including any that hold null.
        writer.name("daysLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysLeft)

        writer.name("resetDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.resetDate)

        writer.name("quotaLeft")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quotaLeft)
    }
}
