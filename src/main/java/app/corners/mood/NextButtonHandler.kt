/*
 * Moves the shown corner item forward by one when the next button is pressed, writing the new item
 * and index into the view model's state.
 */
package app.corners.mood

import androidx.lifecycle.viewModelScope
import com.calvavo.corners.flow.FlowCornerViewModel
import kotlinx.coroutines.launch

class NextButtonHandler(
    private val viewModel: FlowCornerViewModel,
) : (FlowCornerViewState) -> Unit {
    override operator fun invoke(viewState: FlowCornerViewState) {
        val flowCornerDataSize = viewState.flowCornerDataList.size
        val nextIndex = viewState.currentDataNo + 1
        // Past the end, or with an empty list, the current item stays but the index still grows:
        // with 3 items and index 2, the index becomes 3.
        val nextFlowCornerData = if (viewState.flowCornerDataList.isEmpty() || nextIndex >= flowCornerDataSize)
            viewState.currentFlowCornerData
        else
            viewState.flowCornerDataList[nextIndex]
        viewModel.viewModelScope.launch {
            viewModel.setState {
                copy(
                    currentFlowCornerData = nextFlowCornerData,
                    currentDataNo = nextIndex
                )
            }
        }
    }
}
