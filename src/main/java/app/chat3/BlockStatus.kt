/*
 * Records whether a block came from the peer or from the advisor. Both default to false, but both
 * also accept null.
 */
package app.chat3

data class BlockStatus(val byPeer: Boolean? = false, val byAdvisor: Boolean? = false)
