/*
 * Converts one subscription plan object from GetSubscriptionPlanByScreenQuery between JSON and
 * SubscriptionPlan. fromJson stores each key in a nullable local as selectName matches it, in
 * whatever order the keys arrive, then builds the plan in one step and enforces the required
 * fields with !!. Four fields are enum strings looked up by rawValue with an UNKNOWN__ fallback,
 * and amount and the two dates stay untyped through AnyAdapter. toJson writes every key back in
 * RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.GetSubscriptionPlanByScreenQuery
import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionPlanAdapter :
    Adapter<GetSubscriptionPlanByScreenQuery.SubscriptionPlan> {
    /**
     * Each name's position is the index matched in fromJson's when, so inserting or reordering an
     * entry shifts every branch after it. The JSON key id fills planId and name fills planName.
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

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSubscriptionPlanByScreenQuery.SubscriptionPlan {
        var planId: String? = null
        var planName: String? = null
        var description: String? = null
        var amount: kotlin.Any? = null
        var currency: Currency? = null
        var subscriptionFor: SubscriptionBenefitKey? = null
        var country: Country? = null
        var subscriptionType: SubscriptionPlanType? = null
        var activationDate: kotlin.Any? = null
        var expiryDate: kotlin.Any? = null
        var bestValue: Boolean? = null
        // durationInDays is the only local allowed to stay null; every other one must be set by
        // the time the object ends.
        var durationInDays: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> planId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> planName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> amount = AnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    // The !! rejects a null result, so this key cannot be JSON null. A string that
                    // matches no Currency rawValue becomes Currency.UNKNOWN__ instead of failing,
                    // so a value outside the known entries still parses.
                    val rawValue = reader.nextString()!!
                    currency =
                        Currency.values().find { it.rawValue == rawValue }
                            ?: Currency.UNKNOWN__
                }
                5 -> {
                    val rawValue = reader.nextString()!!
                    subscriptionFor =
                        SubscriptionBenefitKey.values().find {
                            it.rawValue == rawValue
                        } ?: SubscriptionBenefitKey.UNKNOWN__
                }
                6 -> {
                    val rawValue = reader.nextString()!!
                    country =
                        Country.values().find { it.rawValue == rawValue }
                            ?: Country.UNKNOWN__
                }
                7 -> {
                    val rawValue = reader.nextString()!!
                    subscriptionType =
                        SubscriptionPlanType.values().find {
                            it.rawValue == rawValue
                        } ?: SubscriptionPlanType.UNKNOWN__
                }
                8 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                9 -> expiryDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                10 -> bestValue = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter accepts JSON null here, which matches the one optional
                // constructor argument.
                11 -> durationInDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A required key that is absent from the JSON leaves its local null, and the matching !!
        // throws NullPointerException. An object without description fails here even if every
        // other key was read.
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

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSubscriptionPlanByScreenQuery.SubscriptionPlan,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.planId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.planName)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("amount")
        AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("currency")
        // Enums are written as plain strings. Once an unmatched input has been mapped to
        // UNKNOWN__, its original string is no longer kept and cannot be written back.
        writer.value(value.currency.rawValue)
        writer.name("subscriptionFor")
        writer.value(value.subscriptionFor.value)
        writer.name("country")
        writer.value(value.country.rawValue)
        writer.name("subscriptionType")
        writer.value(value.subscriptionType.value)
        writer.name("activationDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)
        writer.name("expiryDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.expiryDate)
        writer.name("bestValue")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.bestValue)
        writer.name("durationInDays")
        // This key is written even when the value is null, so it appears in every output.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInDays)
    }
}
