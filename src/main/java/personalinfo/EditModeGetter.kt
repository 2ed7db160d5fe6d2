/*
 * A JVM property reference whose get casts its receiver without checking, so passing anything
 * other than a PersonalInfoViewState throws ClassCastException.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PersonalInfoViewState.isInEditMode
object EditModeGetter : PropertyReference1Impl(
    PersonalInfoViewState::class.java,
    "isInEditMode",
    "isInEditMode()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).isInEditMode
}
