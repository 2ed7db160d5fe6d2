/*
 * Carries a failure as a payload; its id is always null.
 */
package app.result

class ErrorPayload(val error: Throwable) : Identifiable {
    override val id: String?
        get() = null

}
