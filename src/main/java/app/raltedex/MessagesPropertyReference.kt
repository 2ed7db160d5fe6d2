package app.raltedex

/**
 * Read-only accessor for RalteDexState.messages, typed as Any?.
 */
object MessagesPropertyReference {
    
    operator fun get(receiver: RalteDexState): Any? = 
        receiver.messages
}
