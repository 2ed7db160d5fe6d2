/*
 * Converts a subscription object of RecordPaymentMutation to RecordPaymentMutation.Subscription
 * and back. All three fields are required: id and name as strings, and subscriptionFor as a
 * SubscriptionBenefitKey enum matched by its rawValue. On output the enum goes straight to the
 * writer as its rawValue string.
 */
package app.graphql.adapter

import app.api.types.SubscriptionBenefitKey
import app.graphql.RecordPaymentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SubscriptionInfoAdapter : Adapter<RecordPaymentMutation.Subscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,): RecordPaymentMutation.Subscription {
    var id: String? = null
    var name: String? = null
    var subscriptionFor: SubscriptionBenefitKey? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> {
          val __oneOf = reader.nextString()!!
          // A string that matches no rawValue falls back to UNKNOWN__, so an unlisted key parses
          // rather than throwing; the original text is not kept, and toJson writes UNKNOWN__'s own
          // rawValue.
          subscriptionFor = SubscriptionBenefitKey.values().find { it.rawValue == __oneOf } ?:
              SubscriptionBenefitKey.UNKNOWN__
        }
        else -> break
      }
    }
    // Each !! throws NullPointerException if that key was missing from the object.
    return RecordPaymentMutation.Subscription(
      id = id!!,
      name = name!!,
      subscriptionFor = subscriptionFor!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordPaymentMutation.Subscription
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("subscriptionFor")
    writer.value(value.subscriptionFor.rawValue)
  }

  val FIELD_NAMES: List<String> = listOf("id", "name", "subscriptionFor")
}
