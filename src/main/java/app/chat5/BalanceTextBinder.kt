/*
 * Passes each float it receives to the binding's heading as its string form.
 */
package app.chat5

import app.binding.CriteriaBindingBase

class BalanceTextBinder constructor(
    private val binder: CriteriaBindingBase,
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        binder.setHeading(p1.toString())
    }
}
