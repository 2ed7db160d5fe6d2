/*
 * Renders the age step by handing the whole state to the heading binding. Save is enabled only
 * when an age range is chosen and updateProfileState is not Idle.
 */
package personalinfo

import app.binding3.AbstractMantraHeadingBinding
import app.result2.Idle
import kotlin.jvm.internal.Lambda

class StateRenderer(
    val target: AbstractMantraHeadingBinding
) : Lambda<Unit>(1), (PersonalInfoViewState) -> Unit {
    public override fun invoke(p1: PersonalInfoViewState) {
        this.target.setHeadingItem(p1)
        val state = p1
        this.target.saveButton.setEnabled(state.selectedAgeRange != null && (state.updateProfileState is Idle).not())
    }
}
