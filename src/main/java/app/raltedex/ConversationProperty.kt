package app.raltedex

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * get casts its receiver; anything but RalteDexViewState throws ClassCastException.
 */
object ConversationProperty : PropertyReference1Impl(
    RalteDexViewState::class.java, "conversation", "getConversation()Lcom/calvavo/jumpingmindsdata/chat/ConversationDetail;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RalteDexViewState).conversation
    }
}
