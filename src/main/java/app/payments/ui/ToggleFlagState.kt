/*
 * Reducer that flips whether the phone number update is shown; applying it twice restores the
 * original value.
 */
package app.payments.ui

object ToggleFlagState : (PaymentSubscriptionViewState) -> PaymentSubscriptionViewState {
    override fun invoke(state: PaymentSubscriptionViewState) =
        state.copy(shouldShowPhoneNumberUpdate = !state.shouldShowPhoneNumberUpdate)
}
