/*
 * Property reference returning the updateProfileState outcome from a receiver cast to
 * PersonalInfoViewState; it is Loading by default.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

object UpdateProfileStateReference : PropertyReference1Impl(PersonalInfoViewState::class.java, "updateProfileState", "getUpdateProfileState()Lcom/calvavo/core/viewstate/Async;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).updateProfileState
}
