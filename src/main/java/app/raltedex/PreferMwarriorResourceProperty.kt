package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts its receiver, so any receiver other than RalteDexViewState throws ClassCastException.
 */
object PreferMwarriorResourceProperty : PropertyReference1Impl(
    RalteDexViewState::class.java, "preferMwarriorResource",
    "getPreferMwarriorResource()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).preferMwarriorResource
    }
}
