/*
 * Binds the home state as the selected item, and sets loading only for a RECONNECT request without
 * a sufficient wallet.
 */
package app.chat5

import app.binding.CriteriaBindingBase
import app.chat3.ChatRequestType
import app.home.HomeViewState

class ReconnectStateBinder constructor(
    private val binder: CriteriaBindingBase,
) : (HomeViewState) -> Unit {
    override fun invoke(it: HomeViewState) {
        val targetType = ChatRequestType.RECONNECT
        binder.setSelectedItem(it)
        // The enabled state is null, not false, when the home state has no chat request type.
        binder.setEnabledState(
            it.chatRequestType?.let { it == targetType },
        )
        val targetFlag: Boolean = (it.chatRequestType == targetType) && !it.hasSufficientWallet
        binder.setLoadingState(targetFlag)
    }
}
