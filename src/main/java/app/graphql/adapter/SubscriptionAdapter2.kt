/*
 * Converts the inner data object of RecordPaymentMutation, holding an id, a subscription, an
 * optional order and a user. The nested objects go to SubscriptionInfoAdapter, OrderIdAdapter and
 * UserIdAdapter. Only order is wrapped with nullable(), and the other three fields are forced
 * non-null when the result is built.
 */
package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SubscriptionAdapter2 : Adapter<RecordPaymentMutation.Data1> {
    val RESPONSE_NAMES = listOf<String>("id", "subscription", "order", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPaymentMutation.Data1 {
        var id: String? = null
        var subscription: RecordPaymentMutation.Subscription? = null
        var order: RecordPaymentMutation.Order? = null
        var user: RecordPaymentMutation.User2? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Without nullable(), a JSON null subscription reaches obj() directly rather than
                // being turned into null.
                1 -> subscription = SubscriptionInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                // Only order goes through nullable(), so it is the one nested field that may be
                // JSON null.
                2 -> order = OrderIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> user = UserIdAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! on id, subscription and user throws a NullPointerException if any of those keys
        // is missing. A missing order is allowed.
        return RecordPaymentMutation.Data1(
                id = id!!,
                subscription = subscription!!,
                order = order,
                user = user!!
        )
    }

    /**
     * Writes all four keys in a fixed order. Only order may be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPaymentMutation.Data1) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("subscription")
        SubscriptionInfoAdapter.obj().toJson(writer, customScalarAdapters, value.subscription)
        writer.name("order")
        OrderIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
        writer.name("user")
        UserIdAdapter.obj().toJson(writer, customScalarAdapters, value.user)
    }
}
