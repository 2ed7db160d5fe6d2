/*
 * Converts a created-order object to OrderData and back. fromJson starts ten locals at null and
 * fills each from its RESPONSE_NAMES index, taking the object's fields in any order. It hands the
 * nested subscription, extraDiscount, coupon and user objects to their own adapters. Eight fields
 * are required and are checked with !! only after the whole object is read, while extraDiscount
 * and coupon may be null. toJson writes the same ten names in list order.
 */
package app.graphql.adapter

import app.graphql.CreateOrderMutation.Coupon
import app.graphql.CreateOrderMutation.ExtraDiscount
import app.graphql.CreateOrderMutation.OrderData
import app.graphql.CreateOrderMutation.Subscription
import app.graphql.CreateOrderMutation.User2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderAdapter: Adapter<OrderData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderData {
    var id: String? = null
    var orderId: String? = null
    var paymentId: String? = null
    var amount: Int? = null
    var subscription: Subscription? = null
    var currency: String? = null
    var country: String? = null
    var extraDiscount: ExtraDiscount? = null
    var coupon: Coupon? = null
    var user: User2? = null
    while(true) {
      // The index follows RESPONSE_NAMES, so "amount" gives 3 and "user" gives 9, and any other
      // result ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> paymentId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> amount = IntAdapter.fromJson(reader, customScalarAdapters)
        // subscription and user (branch 9) are not wrapped in nullable(), unlike extraDiscount and
        // coupon, so only those two wrapped fields accept a JSON null.
        4 -> subscription = SubscriptionAdapter.obj().fromJson(reader, customScalarAdapters)
        5 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> extraDiscount = CouponAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        8 -> coupon = CouponAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        9 -> user = UserIdAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A required field missing from the response, for instance an order without "paymentId",
    // leaves its local null and makes !! throw here, so no partial OrderData is built.
    return OrderData(
        id = id!!,
        orderId = orderId!!,
        paymentId = paymentId!!,
        amount = amount!!,
        subscription = subscription!!,
        currency = currency!!,
        country = country!!,
        extraDiscount = extraDiscount,
        coupon = coupon,
        user = user!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderData,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("paymentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentId)
    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("subscription")
    SubscriptionAdapter.obj().toJson(writer, customScalarAdapters, value.subscription)
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("extraDiscount")
    // extraDiscount goes through CouponAdapter2 and coupon through CouponAdapter, matching
    // fromJson branches 7 and 8.
    CouponAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.extraDiscount)
    writer.name("coupon")
    CouponAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.coupon)
    writer.name("user")
    UserIdAdapter2.obj().toJson(writer, customScalarAdapters, value.user)
  }

  /**
   * Each name's position is the index fromJson matches on, so the list must stay in step with the
   * when branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "orderId", "paymentId", "amount", "subscription",
      "currency", "country", "extraDiscount", "coupon", "user")
}
