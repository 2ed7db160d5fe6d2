/*
 * Immutable state of the flow corner screen: the loaded list, the current item and its position,
 * the corner type, the feelings on offer and the chosen one, and the data result. The flags below
 * are computed once when a state is built, so a copy with changed fields recomputes them.
 */
package app.corners.mood

import app.result2.Idle
import app.result2.Loading
import app.result2.Outcome
import app.sound.CornerType
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.corners.FlowCornerData

/**
 * UI model for the FlowCornerFragment.
 */
data class FlowCornerViewState(
        val flowCornerDataListAsync: Outcome<List<FlowCornerData>> = Idle,
        val flowCornerDataList: List<FlowCornerData> = listOf(),
        val currentFlowCornerData: FlowCornerData = FlowCornerData(),
        val currentFlowCornerType: CornerType = CornerType.PEACE_CORNER,
        val currentDataNo: Int = 0,
        val animationTimeRemaining: Int = 0,
        val feelings: List<Feeling> = listOf(Feeling.Delighted(),Feeling.Good(),Feeling.Okay(),Feeling.NotGreat(),Feeling.Overwhelmed()),
        val selectedFeeling: Feeling? = null,
        val mCornerDataResource: Result<List<FlowCornerData>> = Result.Loading()

){
        /**
         * True only for a peace corner whose current item has no background image URL;
         * ViewStateRenderer then shows bg_peace.
         */
        val showPeaceBackground: Boolean = currentFlowCornerData.backgroundImageUrl == null
                        && currentFlowCornerType == CornerType.PEACE_CORNER

        /**
         * Compares with false explicitly, so this turns on only for a morning corner whose current
         * item says false.
         */
        val playMorningAnimation: Boolean = currentFlowCornerData.playBreathingAnimation == false
                        && currentFlowCornerType == CornerType.MORNING_CORNER

        val isLoading: Boolean = flowCornerDataListAsync is Loading

        /**
         * A currentDataNo equal to the size means the position has passed the last item. With
         * three items, 3 gives true and 2 gives false; an empty list always gives false.
         */
        val isLastItem: Boolean = flowCornerDataList.isNotEmpty() && currentDataNo == flowCornerDataList.size

        /**
         * Built from currentFlowCornerData when the state is created.
         */
        val flowCornerViewData: FlowCornerViewData = FlowCornerViewData(currentFlowCornerData)
}
