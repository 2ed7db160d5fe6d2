/*
 * get casts its receiver to PersonalInfoViewState and returns user; the descriptor names the JVM
 * getter getUser, which returns a User.
 */
package personalinfo

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to PersonalInfoViewState.user
object UserGetter : PropertyReference1Impl(
    PersonalInfoViewState::class.java,
    "user",
    "getUser()Lcom/calvavo/jumpingmindsdata/user/User;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as PersonalInfoViewState).user
}
