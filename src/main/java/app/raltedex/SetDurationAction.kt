/*
 * Stores the given integer in the chat timer's allowedSeconds, or 0 when the integer is null.
 */
package app.raltedex

import com.calvavo.raltedex.RalteDexViewModel

class SetDurationAction(
    private val model: RalteDexViewModel,
    private val integer: Int?
) : (RalteDexState) -> Unit {
    override fun invoke(state: RalteDexState) {
        model.chatTimer.allowedSeconds = integer ?: 0
    }
}
