/*
 * Enables the first option only when an education is chosen and updateProfileState is not Idle, so
 * a choice made while Idle stays disabled.
 */
package personalinfo

import app.binding3.EducationStepBindingBase
import app.result2.Idle

class SubmitEnabledUpdater(
    private val binding: EducationStepBindingBase,
) : Function1<PersonalInfoViewState, Unit> {
    override fun invoke(state: PersonalInfoViewState) {
        binding.optionOne.isEnabled = state.selectedEducation != null &&
            state.updateProfileState !is Idle
    }
}
