package com.calvavo.corners.flow

import com.calvavo.core.state.BaseStateViewModel
import app.corners.mood.FlowCornerViewState
import app.sound.CornerRepository

/**
 * Shared by the flow fragments through activityViewModels, so state survives moving between them.
 */
class FlowCornerViewModel(
    private val repository: CornerRepository
) : BaseStateViewModel<FlowCornerViewState>(
    initialState = FlowCornerViewState()
)
