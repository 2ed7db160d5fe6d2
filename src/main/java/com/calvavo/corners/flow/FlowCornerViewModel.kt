/*
 * Holds the state for the corner flow screens, starting from a default FlowCornerViewState, and
 * makes the injected CornerRepository public.
 */
package com.calvavo.corners.flow

import com.calvavo.core.state.BaseStateViewModel
import app.corners.mood.FlowCornerViewState
import app.sound.CornerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlowCornerViewModel @Inject constructor(
    val repository: CornerRepository
) : BaseStateViewModel<FlowCornerViewState>(
    initialState = FlowCornerViewState()
)
