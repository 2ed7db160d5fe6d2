/*
 * Passes the loading flag unchanged to the education step binding's secondary flag.
 */
package personalinfo

import app.binding3.EducationStepBindingBase

class ButtonLoadingSetter(
    private val binding: EducationStepBindingBase,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        binding.setSecondaryFlag(isLoading)
    }
}
