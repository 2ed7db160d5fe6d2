/*
 * Holds one payment order as an immutable value, where every field except id may be null.
 */
package com.calvavo.datastore.payments

import androidx.annotation.Keep
import payment.PaymentStatus
import payment.SubscriptionFor

@Keep
data class OrderEntity(
  val id: String,
  val amount: Int?,
  val currency: String?,
  val subscriptionType: String?,
  val paymentStatus: PaymentStatus?,
  val contentId: String?,
  val paymentId: String?,
  val errorMessage: String?,
  val subscriptionFor: SubscriptionFor?
)
