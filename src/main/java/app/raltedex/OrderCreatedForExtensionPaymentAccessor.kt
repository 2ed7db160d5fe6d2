/*
 * Reads the order created for an extension payment from a RalteDex state.
 */
package app.raltedex

object OrderCreatedForExtensionPaymentAccessor {
    fun get(state: RalteDexState) = state.orderCreatedForExtensionPayment
}
