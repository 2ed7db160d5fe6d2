package app.graphql.adapter

import app.graphql.GetUserSubscriptionsByScreenQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object UserSubscriptionAdapter :
    a_2<GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem> {
    /**
     * Positions map to the when branches in d, from 0 for id through 6 for freeChatsLeft.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "subscription",
            "activationDate",
            "expiryDate",
            "noDailyFreeChats",
            "noFreeChats",
            "freeChatsLeft",
        )

    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem {
        var id: String? = null
        var subscription: GetUserSubscriptionsByScreenQuery.UserSubscription? = null
        var activationDate: kotlin.Any? = null
        var expiryDate: kotlin.Any? = null
        var noDailyFreeChats: Int? = null
        var noFreeChats: Int? = null
        var freeChatsLeft: Int? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                // The nested object goes through ProductAdapter, wrapped the same way in e, so the
                // two must change together.
                1 ->
                    subscription =
                        b_2.d(ProductAdapter, false, 1).d(
                            reader,
                            customScalarAdapters,
                        )
                2 -> activationDate = b_2.e_4.d(reader, customScalarAdapters)
                // expiryDate uses b_2.j while activationDate uses b_2.e_4. It is also the only
                // field allowed to stay null in the result.
                3 -> expiryDate = b_2.j.d(reader, customScalarAdapters)
                4 -> noDailyFreeChats = b_2.b.d(reader, customScalarAdapters)
                5 -> noFreeChats = b_2.b.d(reader, customScalarAdapters)
                6 -> freeChatsLeft = b_2.b.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except expiryDate is required; a missing key throws NullPointerException
        // here.
        return GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem(
            id = id!!,
            subscription = subscription!!,
            activationDate = activationDate!!,
            expiryDate = expiryDate,
            noDailyFreeChats = noDailyFreeChats!!,
            noFreeChats = noFreeChats!!,
            freeChatsLeft = freeChatsLeft!!
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem,
    ) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("subscription")
        b_2.d(ProductAdapter, false, 1).e(
            writer,
            customScalarAdapters,
            value.subscription,
        )
        writer.q1("activationDate")
        b_2.e_4.e(writer, customScalarAdapters, value.activationDate)
        writer.q1("expiryDate")
        // Uses b_2.j, the same adapter as the read, so expiryDate writes in the form d expects.
        b_2.j.e(writer, customScalarAdapters, value.expiryDate)
        writer.q1("noDailyFreeChats")
        b_2.b.e(writer, customScalarAdapters, value.noDailyFreeChats)
        writer.q1("noFreeChats")
        b_2.b.e(writer, customScalarAdapters, value.noFreeChats)
        writer.q1("freeChatsLeft")
        b_2.b.e(writer, customScalarAdapters, value.freeChatsLeft)
    }
}
