package personalinfo

import app.binding3.ProfessionStepBindingBase

/**
 * Passes the edit-mode flag to setPrimaryFlag on the profession step's binding (as the education
 * step does).
 */
class EditModeHandler(
    private val binding: ProfessionStepBindingBase,
) : Function1<Boolean, Unit> {
    override fun invoke(isInEditMode: Boolean) {
        binding.setPrimaryFlag(isInEditMode)
    }
}

/**
 * True while the profile update loads; it drives secondaryFlag on the profession step's binding.
 */
class LoadingStateHandler(
    private val binding: ProfessionStepBindingBase,
) : Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        binding.setSecondaryFlag(isLoading)
    }
}
