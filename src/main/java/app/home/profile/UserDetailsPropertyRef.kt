/*
 * Property reference to ProfileViewState.user, used to select the user field when observing state.
 */
package app.home.profile

object UserDetailsPropertyRef : kotlin.jvm.internal.PropertyReference1Impl(

    ProfileViewState::class.java,

    "user",
    "getUser()Lcom/calvavo/jumpingmindsdata/user/User;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileViewState).user
}
