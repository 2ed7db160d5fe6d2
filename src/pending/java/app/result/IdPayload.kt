/*
 * Payload that carries only an identifier, which cannot be null.
 */
package app.result

class IdPayload(override val id: String) : Identifiable
