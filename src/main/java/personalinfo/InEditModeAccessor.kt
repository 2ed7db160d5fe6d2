/*
 * Property reference returning isInEditMode from a receiver cast to PersonalInfoViewState, as
 * InEditModeReference does.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object InEditModeAccessor : PropertyReference1Impl(PersonalInfoViewState::class.java, "isInEditMode", "isInEditMode()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).isInEditMode
}
