/*
 * Selects the user field of a DashboardViewState; get casts the untyped receiver and returns user.
 */
package dashboard

import kotlin.jvm.internal.PropertyReference1Impl

internal object UserProperty : PropertyReference1Impl(
    DashboardViewState::class.java,
    "user",
    "getUser()Lcom/calvavo/jumpingmindsdata/user/User;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as DashboardViewState).user
}
