/*
 * Read accessor for the blockUser field of InspireViewState; it throws ClassCastException for any
 * other state type.
 */
package app.channel.posts

import kotlin.jvm.internal.PropertyReference1Impl

object BlockUserProperty : PropertyReference1Impl(
    InspireViewState::class.java,
    "blockUser",
    "getBlockUser()Lcom/calvavo/core/viewstate/Async;",
    0
) {

    override fun get(state: Any?): Any? = (state as InspireViewState).blockUser
}
