package app.adapter

import app.api.types.CreatePaymentOrderMutationInput
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import q2.Optional
import u2.JsonReader
import u2.JsonWriter

object CheckoutInputAdapter : Adapter<CreatePaymentOrderMutationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePaymentOrderMutationInput {
    // This type is only ever sent, so reading one from a response always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreatePaymentOrderMutationInput) {
    // amount, subscription, currency and country are always written, in this order, interleaved
    // with the optional fields.
    writer.name("amount")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.amount)
    // Each optional field is written only when Present. An Absent value leaves its key out of the
    // JSON entirely.
    if (value.extraDiscount is Optional.Present) {
      writer.name("extraDiscount")
      Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.extraDiscount)
    }
    writer.name("subscription")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.subscription)
    if (value.coupon is Optional.Present) {
      writer.name("coupon")
      Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.coupon)
    }
    writer.name("currency")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    writer.name("country")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.country)
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.chatId)
    }
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      Adapters.e(Adapters.f).c(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
