/*
 * Copies the loading flag unchanged into the heading binding's isSaving property.
 */
package personalinfo

import app.binding3.AbstractMantraHeadingBinding

class ContinueButtonLoadingSetter(
    private val binding: AbstractMantraHeadingBinding,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        binding.isSaving = isLoading
    }
}
