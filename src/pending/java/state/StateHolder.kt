/*
 * Tracks a mode and sets level to 0 for NORMAL and 100 for FLYING; other modes keep the current
 * level.
 */
package state

class StateHolder {
    private var mode = Mode.NORMAL
    var level = 0

    fun setMode(value: Mode) {
        mode = value
        when (value) {
            Mode.NORMAL -> level = 0
            Mode.FLYING -> level = 100
            else -> {}
        }
    }
}
