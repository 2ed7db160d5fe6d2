/*
 * Lists payment states, each paired with the lowercase server string, which key also returns.
 */
package app.chat3

enum class PaymentStatus(val value: String) {

    PENDING("pending"),
    INITIATED("initiated"),
    CANCELLED("cancelled"),
    SUCCESSFUL("successful"),
    INSUFFICIENT_BALANCE("insufficient_balance"),
    TIMED_OUT("timed_out"),
    QUOTA_EXHAUSTED("quota_exhausted"),
    NONE("none");

    /** The server key of this value. */
    val key: String get() = value
}
