/*
 * Carries an integer as a chat event that is compared, hashed and printed by that integer alone.
 */
package app.chat3

class ChatMessageDeliveryReceipt(val value: Int) : ChatBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessageDeliveryReceipt) return false

        // Two delivery receipts are equal exactly when their integers are equal.
        return this.value == other.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return "ChatMessageDeliveryReceipt(dataObj=$value)"
    }


}
