/*
 * Converts the subscription object returned by the create-order mutation: three required strings,
 * four enum fields, two untyped dates and an optional day count. Each enum arrives as a string and
 * is matched against the enum's rawValue, with UNKNOWN__ as the fallback, so unrecognised server
 * values do not fail parsing. fromJson gathers the fields in any order and then forces every field
 * except durationInDays with !!. toJson writes all ten in key-list order and writes each enum's
 * value property directly.
 */
package app.graphql.adapter

import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import app.graphql.CreateOrderMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionAdapter : Adapter<CreateOrderMutation.Subscription> {
    /**
     * The index order here is the contract with the when branches 0 to 9 below. Adding a key means
     * adding a branch with the same index.
     */
    val SUBSCRIPTION_KEYS = listOf(
        "id",
        "name",
        "description",
        "currency",
        "country",
        "subscriptionFor",
        "subscriptionType",
        "activationDate",
        "expiryDate",
        "durationInDays"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateOrderMutation.Subscription {
        // The locals start null so that a key absent from the JSON can be detected when the result
        // is built.
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var currency: Currency? = null
        var country: Country? = null
        var subscriptionFor: SubscriptionBenefitKey? = null
        var subscriptionType: SubscriptionPlanType? = null
        var activationDate: Any? = null
        var expiryDate: Any? = null
        var durationInDays: Int? = null

        while (true) {
            when (reader.selectName(SUBSCRIPTION_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                // Each enum branch reads the raw string with nextString, so a JSON null here fails
                // at !! rather than yielding null. For example, if the currency string matches no
                // Currency rawValue, currency becomes Currency.UNKNOWN__.
                3 -> {
                    val tmp0 = reader.nextString()!!
                    currency = Currency.values().find { it.rawValue == tmp0 } ?: Currency.UNKNOWN__
                }
                // This follows the same pattern as currency: values() is scanned in order for a
                // rawValue match on every read.
                4 -> {
                    val tmp0 = reader.nextString()!!
                    country = Country.values().find { it.rawValue == tmp0 } ?: Country.UNKNOWN__
                }
                5 -> {
                    val tmp0 = reader.nextString()!!
                    subscriptionFor = SubscriptionBenefitKey.values().find { it.rawValue == tmp0 } ?: SubscriptionBenefitKey.UNKNOWN__
                }
                6 -> {
                    val tmp0 = reader.nextString()!!
                    subscriptionType = SubscriptionPlanType.values().find { it.rawValue == tmp0 } ?: SubscriptionPlanType.UNKNOWN__
                }
                // activationDate and expiryDate keep whatever value AnyAdapter produces; this
                // adapter does no date parsing.
                7 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> expiryDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                // durationInDays is the only field read with a nullable adapter, so it alone may
                // be null in the result.
                9 -> durationInDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nine of the ten fields are forced with !!. A response missing expiryDate, for example,
        // throws a NullPointerException here instead of returning a partial Subscription.
        return CreateOrderMutation.Subscription(
            id = id!!,
            name = name!!,
            description = description!!,
            currency = currency!!,
            country = country!!,
            subscriptionFor = subscriptionFor!!,
            subscriptionType = subscriptionType!!,
            activationDate = activationDate!!,
            expiryDate = expiryDate!!,
            durationInDays = durationInDays
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateOrderMutation.Subscription
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        // Writes the enum's value property directly instead of going through an adapter. The next
        // three enum fields are written the same way.
        writer.name("currency")
        writer.value(value.currency.value)

        writer.name("country")
        writer.value(value.country.value)

        writer.name("subscriptionFor")
        writer.value(value.subscriptionFor.value)

        writer.name("subscriptionType")
        writer.value(value.subscriptionType.value)

        writer.name("activationDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)

        writer.name("expiryDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.expiryDate)

        // NullableIntAdapter writes a JSON null when durationInDays is null.
        writer.name("durationInDays")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInDays)
    }
}
