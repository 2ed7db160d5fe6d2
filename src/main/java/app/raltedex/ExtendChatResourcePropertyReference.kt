package app.raltedex

/**
 * Read-only accessor for RalteDexState.extendChatResource, typed as Any?.
 */
object ExtendChatResourcePropertyReference {

    operator fun get(receiver: RalteDexState): Any? {
        return receiver.extendChatResource
    }
}
