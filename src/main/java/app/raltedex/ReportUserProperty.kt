package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for RalteDexState.reportUser. get casts the receiver, so any other type
 * throws ClassCastException.
 */
object ReportUserProperty : PropertyReference1Impl(
    RalteDexState::class.java,
    "reportUser",
    "getReportUser()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0,
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as RalteDexState).reportUser
    }
}
