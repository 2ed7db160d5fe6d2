/*
 * Records whether a peer or an advisor reported, both false by default.
 */
package app.chat3

data class ReportStatus(
    val byPeer: Boolean? = false,
    val byAdvisor: Boolean? = false,
)
