/*
 * Three payment states, each paired with its lowercase text in value.
 */
package payment

enum class PaymentStatus(val value: String) {
    PAID("paid"),
    CREATED("created"),
    FAILED("failed")
}
