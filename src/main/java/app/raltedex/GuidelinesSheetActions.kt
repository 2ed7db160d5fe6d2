package app.raltedex

import payment.SubscriptionItem

/** Marks whether the guidelines bottom sheet is showing (dispatched true on start, false on stop). */
class ChatVisibilityAction(val isVisible: Boolean) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(isGuidelineBottomSheetVisible = isVisible)
}

/** Selects the extension plan whose tag was tapped in the guidelines bottom sheet. */
class SubscriptionSelectedAction(val item: SubscriptionItem) : (RalteDexViewState) -> RalteDexViewState {
    override fun invoke(state: RalteDexViewState) = state.copy(selectedSubscription = item)
}
