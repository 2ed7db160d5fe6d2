package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for RalteDexState.ralteDexOnboardingNudgesShown. A receiver of any other type
 * throws ClassCastException.
 */
object NudgesShownProperty : PropertyReference1Impl(
    RalteDexState::class.java,
    "ralteDexOnboardingNudgesShown",
    "getRalteDexOnboardingNudgesShown()Z",
    0,
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as RalteDexState).ralteDexOnboardingNudgesShown
    }
}
