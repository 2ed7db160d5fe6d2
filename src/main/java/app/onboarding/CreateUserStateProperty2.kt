/*
 * Hand-written property reference to OnboardingViewState.createUserState, for APIs that take a
 * property reference.
 */
package app.onboarding

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference of 'OnboardingViewState.createUserState'.
object CreateUserStateProperty2 : PropertyReference1Impl(OnboardingViewState::class.java, "createUserState", "getCreateUserState()Lcom/calvavo/core/viewstate/Async;", 0) {
    /**
     * Casts the receiver, so any object other than an OnboardingViewState throws
     * ClassCastException.
     */
    override fun get(receiver : Any?): Any? {
        return (receiver as OnboardingViewState).createUserState
    }
}
