/*
 * Holds the getter of extendChatInfoRes, widened to Any?, as a function value.
 */
package app.raltedex

object ExtendChatInfoResProperty {
    val get: (RalteDexState) -> Any? = RalteDexState::extendChatInfoRes
}
