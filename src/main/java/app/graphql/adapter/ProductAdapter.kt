/*
 * Converts one user subscription entry between JSON and
 * GetUserSubscriptionsByScreenQuery.UserSubscription. fromJson reads the ten listed fields and
 * builds the object once the loop ends. Along the way it maps four fields to enum types by raw
 * value and keeps amount as an untyped scalar from AnyAdapter. toJson writes the fields back in
 * RESPONSE_NAMES order, and writes enums from their value property.
 */
package app.graphql.adapter

import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import app.graphql.GetUserSubscriptionsByScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProductAdapter : Adapter<GetUserSubscriptionsByScreenQuery.UserSubscription> {
  /**
   * Each name's position is its branch number in fromJson: "subscriptionType" is at index 7 and is
   * read by branch 7.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "name", "description",
      "amount", "currency", "country", "subscriptionFor", "subscriptionType", "isActive",
      "durationInDays")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsByScreenQuery.UserSubscription {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var amount: Any? = null
    var currency: Currency? = null
    var country: Country? = null
    var subscriptionFor: SubscriptionBenefitKey? = null
    var subscriptionType: SubscriptionPlanType? = null
    var isActive: Boolean? = null
    var durationInDays: Int? = null
    // The loop stops on any selectName result outside 0 to 9. If a listed name arrives twice, the
    // later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter keeps amount as whatever scalar, map or list the JSON holds, with no
        // conversion to a numeric type here.
        3 -> amount = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> {
          // nextString()!! throws on a JSON null, and a raw value that matches nothing falls back
          // to Currency.UNKNOWN__. The country, subscriptionFor and subscriptionType branches
          // follow the same rule.
          val v = reader.nextString()!!
          currency = Currency.entries.find { it.rawValue == v } ?: Currency.UNKNOWN__
        }
        5 -> {
          val v = reader.nextString()!!
          country = Country.entries.find { it.rawValue == v } ?: Country.UNKNOWN__
        }
        6 -> {
          val v = reader.nextString()!!
          subscriptionFor = SubscriptionBenefitKey.entries.find { it.rawValue == v } ?: SubscriptionBenefitKey.UNKNOWN__
        }
        7 -> {
          val v = reader.nextString()!!
          subscriptionType = SubscriptionPlanType.entries.find { it.rawValue == v } ?: SubscriptionPlanType.UNKNOWN__
        }
        8 -> isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // durationInDays is the only field allowed to be null or missing.
        9 -> durationInDays = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the other nine fields is still unset, its !! throws NullPointerException, so one
    // missing field stops this entry with an exception.
    return GetUserSubscriptionsByScreenQuery.UserSubscription(
        id = id!!,
        name = name!!,
        description = description!!,
        amount = amount!!,
        currency = currency!!,
        country = country!!,
        subscriptionFor = subscriptionFor!!,
        subscriptionType = subscriptionType!!,
        isActive = isActive!!,
        durationInDays = durationInDays
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsByScreenQuery.UserSubscription) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("amount")
    AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("currency")
    // Enum fields are written as raw strings from their value property, not through an adapter.
    writer.value(value.currency.value)
    writer.name("country")
    writer.value(value.country.value)
    writer.name("subscriptionFor")
    writer.value(value.subscriptionFor.value)
    writer.name("subscriptionType")
    writer.value(value.subscriptionType.value)
    writer.name("isActive")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
    writer.name("durationInDays")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInDays)
  }
}
