/*
 * Lets observers select the mantra of a DashboardViewState; get casts the receiver and returns its
 * mantraText.
 */
package dashboard

import kotlin.jvm.internal.PropertyReference1Impl

internal object MantraStrProperty : PropertyReference1Impl(
    DashboardViewState::class.java,
    "mantraStr",
    "getMantraStr()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as DashboardViewState).mantraText
}
