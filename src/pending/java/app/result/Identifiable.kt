/*
 * Payload with an optional id that some implementations leave null.
 */
package app.result

interface Identifiable :Payload {
    val id: String?
}
