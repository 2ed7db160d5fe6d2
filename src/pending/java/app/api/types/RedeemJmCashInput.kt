package app.api.types

import q2.p_2

/**
 * amount is required and passed as given; clientMutationId defaults to p_2.a_2.a.
 */
data class RedeemJmCashMutationInput(
    val amount: Int,
    val clientMutationId: p_2<String> = p_2.a_2.a,
)
