/*
 * get returns the state's isInEditMode Boolean boxed as Any; the "isInEditMode()Z" descriptor
 * names a JVM getter that returns a boolean.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PersonalInfoViewState.isInEditMode
object IsInEditModeGetter : PropertyReference1Impl(
    PersonalInfoViewState::class.java,
    "isInEditMode",
    "isInEditMode()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).isInEditMode
}
