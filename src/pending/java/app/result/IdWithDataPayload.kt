/*
 * Payload that pairs a non-null id with a map of named data.
 */
package app.result

class IdWithDataPayload(override val id: String, val data: Map<String, Any?>) : Identifiable
