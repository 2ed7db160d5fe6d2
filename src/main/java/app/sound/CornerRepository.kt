package app.sound

import app.ui.route.Result
import com.calvavo.jumpingmindsdata.corners.FlowCornerData
import kotlinx.coroutines.flow.Flow

/** The corners' content from the server. */
interface CornerRepository {
    /** The guided screens of [cornerType] for the user's [mood] (a feeling's lowercased label): Loading, then the screens or the failure. */
    fun getFlowCornerData(mood: String, cornerType: CornerType): Flow<Result<List<FlowCornerData>>>
}
