/*
 * Property reference to ProfileViewState.user for observers that select state by property.
 */
package app.home.profile

object UserPropertyRef : kotlin.jvm.internal.PropertyReference1Impl(

    ProfileViewState::class.java,

    "user",
    "getUser()Lcom/calvavo/jumpingmindsdata/user/User;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileViewState).user
}
