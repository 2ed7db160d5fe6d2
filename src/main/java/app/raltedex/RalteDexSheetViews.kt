package app.raltedex

import payment.SubscriptionItem

/**
 * What the chat-extension bottom sheet (raltedex_guidelines, bound by RalteDexExtensionBinding)
 * shows for a screen state. Everything is derived from RalteDexViewState's own bottom-sheet flags,
 * wallet and subscription fields; the binding reads it through these functions.
 */
object RalteDexSheetViews {

    /** The quota-exhausted block replaces the offer once every extension is used. */
    @JvmStatic
    fun isQuotaExhaustedVisible(state: RalteDexViewState): Boolean = state.isBottomSheetQuotaExhausted

    /** The peer's block (wallet button, ongoing icon) is for the peer side, not the advisor. */
    @JvmStatic
    fun isPeerLayoutVisible(state: RalteDexViewState): Boolean = !state.isPeerExtensionActive

    /** Paying from the wallet can be chosen only with premium minutes left in it. */
    @JvmStatic
    fun isCheckBoxEnabled(state: RalteDexViewState): Boolean = (state.userPremMinsRemaining ?: 0f) > 0f

    /** The offer shows until the sheet has moved on to a result (quota, success or extended). */
    @JvmStatic
    fun isExtensionAvailableVisible(state: RalteDexViewState): Boolean =
        !state.isBottomSheetQuotaExhausted && !state.isBottomSheetSuccess && !state.isBottomSheetExtended

    /** An order, the extension call or the extension info is on its way. */
    @JvmStatic
    fun isLoading(state: RalteDexViewState): Boolean = state.isOrderOrExtendLoading || state.isExtendChatInfoLoading

    @JvmStatic
    fun info(state: RalteDexViewState): String? = state.bottomSheetTitle

    /** The result details show once the extension succeeded or the extended session started. */
    @JvmStatic
    fun isDetailsVisible(state: RalteDexViewState): Boolean = state.isBottomSheetSuccess || state.isBottomSheetExtended

    @JvmStatic
    fun isChecked(state: RalteDexViewState): Boolean = state.shouldUseWalletBalance

    @JvmStatic
    fun loaderMessage(state: RalteDexViewState): String? = state.bottomSheetLoadingText

    @JvmStatic
    fun tag(state: RalteDexViewState): String? = state.bottomSheetDescription

    @JvmStatic
    fun subscription(state: RalteDexViewState): SubscriptionItem? = state.selectedSubscription

    /** The sheet's status line, from the remote config like the sheet's other texts. */
    @JvmStatic
    fun statusText(config: RalteDexConfig): String = config.getText("peer_chat__extension_status_bottomsheet")
}
