/*
 * Property reference for updateProfileState; get casts the receiver to PersonalInfoViewState, so
 * any other receiver throws ClassCastException.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object UpdateProfileStateProperty1 : PropertyReference1Impl(PersonalInfoViewState::class.java, "updateProfileState", "getUpdateProfileState()Lcom/calvavo/core/viewstate/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PersonalInfoViewState).updateProfileState
    }
}
