/*
 * Selects isIntroAnimationCompleted from a DashboardViewState; get casts the untyped receiver, so
 * another type throws ClassCastException.
 */
package dashboard

import kotlin.jvm.internal.PropertyReference1Impl

internal object IntroAnimationProperty : PropertyReference1Impl(
    DashboardViewState::class.java,
    "isIntroAnimationCompleted",
    "isIntroAnimationCompleted()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as DashboardViewState).isIntroAnimationCompleted
}
