package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.GetWalletDataQuery
import deque.g_2
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * id, currency and balance are required. The price and both minute limits may be absent and stay
 * null.
 */
object WalletAdapter3 : a_2<GetWalletDataQuery.Node> {
    /**
     * Case numbers in d are positions in this list, from 0 for id through 5 for
     * minExtensionMinutesRequired. Keep the list and the cases in step when adding a field.
     */
    val FIELD_NAMES: List<String> = g_2.f(
        "id",
        "currency",
        "balance",
        "pricePerMinute",
        "minReconnectMinutesRequired",
        "minExtensionMinutesRequired",
    )
    override fun d(reader: d_2, customScalarAdapters: f_2): GetWalletDataQuery.Node {
        var id: String? = null
        var currency: RewardType? = null
        var balance: Any? = null
        var pricePerMinute: Double? = null
        var minReconnectMinutesRequired: Int? = null
        var minExtensionMinutesRequired: Int? = null
        while(true) {
            when (reader.b1(FIELD_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                // An unknown currency becomes UNKNOWN__ rather than an error, but a null raw value
                // throws at the !!.
                1 -> currency = reader.r()!!.let { rawValue -> RewardType.values().find { it.value == rawValue } ?: RewardType.UNKNOWN__ }
                2 -> balance = b_2.e_4.d(reader, customScalarAdapters)
                3 -> pricePerMinute = b_2.g.d(reader, customScalarAdapters)
                // Both minute limits use the same adapter, so swapping their case numbers would
                // silently exchange the two values.
                4 -> minReconnectMinutesRequired = b_2.h.d(reader, customScalarAdapters)
                5 -> minExtensionMinutesRequired = b_2.h.d(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWalletDataQuery.Node(
            id = id!!,
            currency = currency!!,
            balance = balance!!,
            pricePerMinute = pricePerMinute,
            minReconnectMinutesRequired = minReconnectMinutesRequired,
            minExtensionMinutesRequired = minExtensionMinutesRequired
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetWalletDataQuery.Node) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("currency")
        // A currency read as UNKNOWN__ is written as UNKNOWN__'s own value, which loses the
        // original string.
        writer.S(value.currency.value)
        writer.q1("balance")
        b_2.e_4.e(writer, customScalarAdapters, value.balance)
        writer.q1("pricePerMinute")
        b_2.g.e(writer, customScalarAdapters, value.pricePerMinute)
        writer.q1("minReconnectMinutesRequired")
        b_2.h.e(writer, customScalarAdapters, value.minReconnectMinutesRequired)
        writer.q1("minExtensionMinutesRequired")
        b_2.h.e(writer, customScalarAdapters, value.minExtensionMinutesRequired)
    }
}
