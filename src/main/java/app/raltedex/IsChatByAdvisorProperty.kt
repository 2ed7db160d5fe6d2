/*
 * Property reference to RalteDexViewState.isChatByAdvisor; get casts its receiver, so any other
 * type throws ClassCastException.
 */
package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

object IsChatByAdvisorProperty : PropertyReference1Impl(
    RalteDexViewState::class.java, "isChatByAdvisor", "isChatByAdvisor()Z", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).isChatByAdvisor
    }
}
