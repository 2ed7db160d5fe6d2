/*
 * Copies a state's currentDataNo into a shared IntRef each time it is invoked, so whoever holds
 * the same ref reads the latest position.
 */
package app.corners.mood

import kotlin.jvm.internal.Ref

class FlowCornerDataNoUpdater(private val currentDataNo: Ref.IntRef) : (FlowCornerViewState) -> Unit {
    override fun invoke(viewState: FlowCornerViewState) {
        currentDataNo.element = viewState.currentDataNo
    }
}
