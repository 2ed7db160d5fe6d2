/*
 * Passes the loading flag unchanged to the flow-tabs binding's third flag.
 */
package personalinfo

import app.binding3.FlowTabsBindingBase

class LoadingStateSetter(
    private val binding: FlowTabsBindingBase,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        binding.setThirdFlag(isLoading)
    }
}
