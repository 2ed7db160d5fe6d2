package app.api.types

import com.apollographql.apollo3.api.Optional


/**
 * amount is required and passed as given; clientMutationId defaults to p_2.a_2.a.
 */
data class RedeemJmCashMutationInput(
    val amount: Int,
    val clientMutationId: Optional<String> = Optional.Absent,
)

/** The name the operations and their callers import. */
typealias RedeemJmCashInput = RedeemJmCashMutationInput
