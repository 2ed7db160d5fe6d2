package app.raltedex

/**
 * Read-only accessor for RalteDexState.lastTypedMessage, null when none is stored.
 */
object LastTypedMessagePropertyReference {
    
    operator fun get(receiver: RalteDexState): String? = 
        receiver.lastTypedMessage
}
