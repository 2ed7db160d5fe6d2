/*
 * Property reference to ProfileViewState.walletsResource, used to select the wallets field when
 * observing state.
 */
package app.home.profile

object WalletsResourceProperty : kotlin.jvm.internal.PropertyReference1Impl(
    ProfileViewState::class.java,
    "walletsResource",
    "getWalletsResource()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileViewState).walletsResource
}
