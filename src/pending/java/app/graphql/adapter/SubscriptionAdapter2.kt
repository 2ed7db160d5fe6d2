package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object SubscriptionAdapter2 : a_2<RecordPaymentMutation.Data1> {
    /**
     * Indices 0 to 3 in d follow this order, so reordering names means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf<String>("id", "subscription", "order", "user")

    override fun d(reader: d_2, customScalarAdapters: f_2): RecordPaymentMutation.Data1 {
        var id: String? = null
        var subscription: RecordPaymentMutation.Subscription? = null
        var order: RecordPaymentMutation.Order? = null
        var user: RecordPaymentMutation.User2? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                1 -> subscription = b_2.d(SubscriptionInfoAdapter, false, 1).d(reader, customScalarAdapters)
                2 -> order = b_2.b(b_2.d(OrderIdAdapter, false, 1)).d(reader, customScalarAdapters)
                3 -> user = b_2.d(UserIdAdapter, false, 1).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id, subscription and user are required, and !! throws NullPointerException when any is
        // missing or null. Only order, wrapped once more with b_2.b here as in e, may be null.
        return RecordPaymentMutation.Data1(
                id = id!!,
                subscription = subscription!!,
                order = order,
                user = user!!
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RecordPaymentMutation.Data1) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("subscription")
        b_2.d(SubscriptionInfoAdapter, false, 1).e(writer, customScalarAdapters, value.subscription)
        writer.q1("order")
        b_2.b(b_2.d(OrderIdAdapter, false, 1)).e(writer, customScalarAdapters, value.order)
        writer.q1("user")
        b_2.d(UserIdAdapter, false, 1).e(writer, customScalarAdapters, value.user)
    }
}
