/*
 * Carries an integer as a chat event that is compared and hashed by that integer alone.
 */
package app.chat3

class ChatMessageReadReceipt(val value: Int) : ChatBase() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A delivery receipt holding the same integer never equals this one.
        if (other !is ChatMessageReadReceipt) return false

        return this.value == other.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return "ChatMessageReadReceipt(dataObj=$value)"
    }



}
