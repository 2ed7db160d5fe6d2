/*
 * Property reference to ProfileViewState.userAvatarsRequest, used to select that field when
 * observing state.
 */
package app.home.profile

object UserAvatarsRequestProperty : kotlin.jvm.internal.PropertyReference1Impl(
    ProfileViewState::class.java,

    "userAvatarsRequest",
    "getUserAvatarsRequest()Lcom/calvavo/core/viewstate/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileViewState).userAvatarsRequest
}
