package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts its receiver, so anything but RalteDexViewState throws ClassCastException.
 */
object CreateOrderResourceProperty : PropertyReference1Impl(
    RalteDexViewState::class.java, "createOrderResource", "getCreateOrderResource()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).createOrderResource
    }
}
