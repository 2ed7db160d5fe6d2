/*
 * Boolean callback that passes its value straight to setSecondaryFlag on the held profession-step
 * binding.
 */
package personalinfo

import app.binding3.ProfessionStepBindingBase
import kotlin.jvm.internal.Lambda

class EducationVisibilityHandler(
    val target: ProfessionStepBindingBase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(p1: Boolean) {
        this.target.setSecondaryFlag(p1)
    }
}
