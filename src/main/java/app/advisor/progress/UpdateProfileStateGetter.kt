/*
 * Property reference to BecomeMwarriorViewState.updateProfileState. Its get casts the receiver to
 * that state, so any other receiver throws ClassCastException.
 */
package app.advisor.progress

import kotlin.jvm.internal.PropertyReference1Impl

object UpdateProfileStateGetter : PropertyReference1Impl(
    BecomeMwarriorViewState::class.java,
    "updateProfileState",
    "getUpdateProfileState()Lcom/calvavo/core/viewstate/Async;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as BecomeMwarriorViewState).updateProfileState
    }
}
