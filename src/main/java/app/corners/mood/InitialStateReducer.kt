/*
 * Puts the state back to its loading start: loading markers, an empty list, index zero and no
 * selected feeling, while every other field keeps its value.
 */
package app.corners.mood

import app.result2.Loading
import app.ui.route.Result

object InitialStateReducer : (FlowCornerViewState) -> FlowCornerViewState {
    override fun invoke(state: FlowCornerViewState): FlowCornerViewState {
        return state.copy(
            flowCornerDataListAsync = Loading,
            flowCornerDataList = emptyList(),
            currentDataNo = 0,
            selectedFeeling = null,
            mCornerDataResource = Result.Loading()
        )
    }
}
