package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts its receiver; anything but RalteDexViewState throws ClassCastException.
 */
object UserProperty : PropertyReference1Impl(
    RalteDexViewState::class.java, "user", "getUser()Lcom/calvavo/jumpingmindsdata/user/User;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).user
    }
}
