package app.api.types

import q2.p_2

/**
 * orderId and paymentId are required; signature and clientMutationId may keep their defaults.
 */
data class RecordPaymentOrderMutationInput(
    val orderId: String,
    val paymentId: String,
    val signature: p_2<String> = p_2.a_2.a,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
