package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery.ChatQuota2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object QuotaAdapter2: a_2<ChatQuota2> {
    /**
     * The branch numbers in d are positions in this list: daysLeft 0, resetDate 1, quotaLeft 2.
     * Reordering it without renumbering the branches swaps fields.
     */
    val RESPONSE_NAMES = listOf("daysLeft", "resetDate", "quotaLeft")
    override fun d(reader: d_2, customScalarAdapters: f_2): ChatQuota2 {
        var daysLeft: Int? = null
        var resetDate: String? = null
        var quotaLeft: Int? = null
        // All three fields are optional. A repeated key overwrites the earlier value.
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> daysLeft = b_2.h.d(reader, customScalarAdapters)

                1 -> resetDate = b_2.f.d(reader, customScalarAdapters)

                2 -> quotaLeft = b_2.h.d(reader, customScalarAdapters)

                else -> break
            }
        }
        return ChatQuota2(
            daysLeft = daysLeft,
            resetDate = resetDate,
            quotaLeft = quotaLeft
        )
    }

    /**
     * Writes the keys in list order, with the same adapter per field as d.
     */
    override fun e(writer: e_2, customScalarAdapters: f_2, value: ChatQuota2) {
        writer.q1("daysLeft")
        b_2.h.e(writer, customScalarAdapters, value.daysLeft)

        writer.q1("resetDate")
        b_2.f.e(writer, customScalarAdapters, value.resetDate)

        writer.q1("quotaLeft")
        b_2.h.e(writer, customScalarAdapters, value.quotaLeft)
    }
}
