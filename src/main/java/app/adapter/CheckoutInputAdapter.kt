/*
 * Writes a create-payment-order mutation input as JSON fields for Apollo. amount, subscription,
 * currency and country are always written. extraDiscount, coupon, chatId and clientMutationId
 * appear only when they are Optional.Present. Fields are emitted in a fixed interleaved order.
 * fromJson always throws, so this adapter only writes.
 */
package app.adapter

import app.api.types.CreatePaymentOrderMutationInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object CheckoutInputAdapter : Adapter<CreatePaymentOrderMutationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePaymentOrderMutationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The caller must already have opened the JSON object, since only names and values are written.
   * Example: coupon Present("X") and chatId Absent give amount, subscription, "coupon": "X",
   * currency, country, with no chatId key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePaymentOrderMutationInput) {
    writer.name("amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    // An Optional.Present(null) still writes the key with a JSON null. Only Absent drops the key,
    // so these two mean different things to the server.
    if (value.extraDiscount is Optional.Present) {
      writer.name("extraDiscount")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.extraDiscount)
    }
    writer.name("subscription")
    StringAdapter.toJson(writer, customScalarAdapters, value.subscription)
    if (value.coupon is Optional.Present) {
      writer.name("coupon")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coupon)
    }
    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chatId)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
