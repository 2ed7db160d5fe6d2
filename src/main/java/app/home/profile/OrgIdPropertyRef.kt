/*
 * Property reference to ProfileViewState.orgId, used to select that field when observing state.
 */
package app.home.profile

object OrgIdPropertyRef : kotlin.jvm.internal.PropertyReference1Impl(
    ProfileViewState::class.java,

    "orgId",
    "getOrgId()Lcom/calvavo/networkrequesthandler/datasource/model/ResourceV2;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileViewState).orgId
}
