package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference for RalteDexState.conversation. get casts the receiver, so any other type
 * throws ClassCastException.
 */
object ConversationProperty2 : PropertyReference1Impl(
    RalteDexState::class.java,
    "conversation",
    "getConversation()Lcom/calvavo/jumpingmindsdata/chat/ConversationDetail;",
    0,
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as RalteDexState).conversation
    }
}
