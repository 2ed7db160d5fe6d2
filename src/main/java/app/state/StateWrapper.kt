/*
 * Singleton function that wraps any value, null included, in a Success outcome.
 */
package app.state

import app.result2.Outcome
import app.result2.Success

object StateWrapper : Function1<Any?, Outcome<Any?>> {

    override fun invoke(value: Any?): Outcome<Any?> {
        return Success(value)
    }
}
