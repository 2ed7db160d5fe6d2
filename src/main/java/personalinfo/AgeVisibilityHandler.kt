/*
 * Boolean callback that passes its value straight to setSelected on the held intro binding.
 */
package personalinfo

import app.binding3.PersonalDetailsIntroBindingBase
import kotlin.jvm.internal.Lambda

class AgeVisibilityHandler(
    val target: PersonalDetailsIntroBindingBase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    public override fun invoke(p1: Boolean) {
        this.target.setSelected(p1)
    }
}
