/*
 * Payload that holds a plain map of values; its id is always null.
 */
package app.result

class MapPayload(val values:Map<String,Any?>):Identifiable{
    override val id: String?
        get() = null

}
