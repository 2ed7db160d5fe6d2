package app.graphql.adapter

import app.graphql.GetSubscriptionPlanByScreenQuery
import q2.a_2
import q2.b_2
import q2.f_2
import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import u2.d_2
import u2.e_2

object SubscriptionPlanAdapter :
    a_2<GetSubscriptionPlanByScreenQuery.SubscriptionPlan> {
    /**
     * Position in this list is the branch index in d, so inserting or reordering names needs the
     * when renumbered. Wire keys "id" and "name" fill planId and planName.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "name",
            "description",
            "amount",
            "currency",
            "subscriptionFor",
            "country",
            "subscriptionType",
            "activationDate",
            "expiryDate",
            "bestValue",
            "durationInDays",
        )

    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetSubscriptionPlanByScreenQuery.SubscriptionPlan {
        var planId: String? = null
        var planName: String? = null
        var description: String? = null
        // amount, activationDate and expiryDate are held as Any and go through b_2.e_4 in both d
        // and e; keep the two sides matched.
        var amount: kotlin.Any? = null
        var currency: Currency? = null
        var subscriptionFor: SubscriptionBenefitKey? = null
        var country: Country? = null
        var subscriptionType: SubscriptionPlanType? = null
        var activationDate: kotlin.Any? = null
        var expiryDate: kotlin.Any? = null
        var bestValue: Boolean? = null
        var durationInDays: Int? = null
        while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> planId = b_2.a.d(reader, customScalarAdapters)
                1 -> planName = b_2.a.d(reader, customScalarAdapters)
                2 -> description = b_2.a.d(reader, customScalarAdapters)
                3 -> amount = b_2.e_4.d(reader, customScalarAdapters)
                // Each enum field falls back to UNKNOWN__ for any unlisted string rather than
                // failing, but a null raw value throws on !!.
                4 -> {
                    val rawValue = reader.r()!!
                    currency =
                        Currency.values().find { it.wireName == rawValue }
                            ?: Currency.UNKNOWN__
                }
                5 -> {
                    val rawValue = reader.r()!!
                    // SubscriptionBenefitKey and SubscriptionPlanType match on value, not
                    // wireName. e writes value back for these two, so a change must be made on
                    // both sides.
                    subscriptionFor =
                        SubscriptionBenefitKey.values().find {
                            it.value == rawValue
                        } ?: SubscriptionBenefitKey.UNKNOWN__
                }
                6 -> {
                    val rawValue = reader.r()!!
                    country =
                        Country.values().find { it.wireName == rawValue }
                            ?: Country.UNKNOWN__
                }
                7 -> {
                    val rawValue = reader.r()!!
                    subscriptionType =
                        SubscriptionPlanType.values().find {
                            it.value == rawValue
                        } ?: SubscriptionPlanType.UNKNOWN__
                }
                8 -> activationDate = b_2.e_4.d(reader, customScalarAdapters)
                9 -> expiryDate = b_2.e_4.d(reader, customScalarAdapters)
                10 -> bestValue = b_2.d.d(reader, customScalarAdapters)
                11 -> durationInDays = b_2.h.d(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field except durationInDays is required and throws NullPointerException when its
        // key is absent. durationInDays may stay null.
        return GetSubscriptionPlanByScreenQuery.SubscriptionPlan(
            planId = planId!!,
            planName = planName!!,
            description = description!!,
            amount = amount!!,
            currency = currency!!,
            subscriptionFor = subscriptionFor!!,
            country = country!!,
            subscriptionType = subscriptionType!!,
            activationDate = activationDate!!,
            expiryDate = expiryDate!!,
            bestValue = bestValue!!,
            durationInDays = durationInDays
        )
    }

    /**
     * Fields are written in RESPONSE_NAMES order under their wire keys, for example planId goes
     * out as "id".
     */
    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetSubscriptionPlanByScreenQuery.SubscriptionPlan,
    ) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.planId)
        writer.q1("name")
        b_2.a.e(writer, customScalarAdapters, value.planName)
        writer.q1("description")
        b_2.a.e(writer, customScalarAdapters, value.description)
        writer.q1("amount")
        b_2.e_4.e(writer, customScalarAdapters, value.amount)
        writer.q1("currency")
        writer.S(value.currency.wireName)
        writer.q1("subscriptionFor")
        writer.S(value.subscriptionFor.value)
        writer.q1("country")
        writer.S(value.country.wireName)
        writer.q1("subscriptionType")
        writer.S(value.subscriptionType.value)
        writer.q1("activationDate")
        b_2.e_4.e(writer, customScalarAdapters, value.activationDate)
        writer.q1("expiryDate")
        b_2.e_4.e(writer, customScalarAdapters, value.expiryDate)
        writer.q1("bestValue")
        b_2.d.e(writer, customScalarAdapters, value.bestValue)
        writer.q1("durationInDays")
        b_2.h.e(writer, customScalarAdapters, value.durationInDays)
    }
}
