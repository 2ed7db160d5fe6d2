/*
 * Holds the arguments for a payment order: amount, subscription, currency and country must be
 * given. extraDiscount, coupon, chatId and clientMutationId default to Optional.Absent and are
 * omitted unless set.
 */
package app.api.types

import com.apollographql.apollo3.api.Optional

/**
 * Because extraDiscount sits between amount and subscription, named arguments are the simplest way
 * to skip it.
 */
data class CreatePaymentOrderMutationInput(
  val amount: Int,
  val extraDiscount: Optional<String> = Optional.Absent,
  val subscription: String,
  val coupon: Optional<String> = Optional.Absent,
  val currency: String,
  val country: String,
  val chatId: Optional<String> = Optional.Absent,
  val clientMutationId: Optional<String> = Optional.Absent,
)
