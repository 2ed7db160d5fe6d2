package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * orderId and paymentId are required; signature and clientMutationId may keep their defaults.
 */
data class RecordPaymentOrderMutationInput(
    val orderId: String,
    val paymentId: String,
    val signature: Optional<String> = Optional.Absent,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias RecordPaymentOrderInput = RecordPaymentOrderMutationInput
