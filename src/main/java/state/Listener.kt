/*
 * Callback pair that reports progress as a percentage and current value, then reports completion.
 */
package state

interface Listener {
    fun onProgress(percentage: Int, current: Int)
    fun onFinish()
}
