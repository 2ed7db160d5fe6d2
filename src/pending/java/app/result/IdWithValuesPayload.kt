/*
 * Payload that pairs a non-null id with a map of named values.
 */
package app.result

class IdWithValuesPayload(override val id: String, val values: Map<String, Any?>) : Identifiable
