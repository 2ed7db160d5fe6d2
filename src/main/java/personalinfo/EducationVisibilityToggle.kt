/*
 * Boolean callback that sets the heading binding's personalised flag to the value it receives,
 * unchanged.
 */
package personalinfo

import app.binding3.AbstractMantraHeadingBinding
import kotlin.jvm.internal.Lambda

class EducationVisibilityToggle(
    val target: AbstractMantraHeadingBinding
) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(p1: Boolean) {
        this.target.setPersonalisedFlag(p1)
    }
}
