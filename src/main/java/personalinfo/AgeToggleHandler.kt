/*
 * Boolean callback that passes its value straight to setPrimaryFlag on the held profession-step
 * binding.
 */
package personalinfo

import app.binding3.ProfessionStepBindingBase
import kotlin.jvm.internal.Lambda

class AgeToggleHandler(
    val target: ProfessionStepBindingBase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(p1: Boolean) {
        this.target.setPrimaryFlag(p1)
    }
}
