/*
 * Boolean callback that passes its value straight to setPrimaryFlag on the held education-step
 * binding.
 */
package personalinfo

import app.binding3.EducationStepBindingBase
import kotlin.jvm.internal.Lambda

class EducationToggleHandler(
    val target: EducationStepBindingBase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(p1: Boolean) {
        this.target.setPrimaryFlag(p1)
    }
}
