/*
 * Property reference that, given a FlowCornerViewState, returns its flowCornerViewData.
 */
package app.corners.mood

val FlowCornerViewDataProperty = FlowCornerViewState::flowCornerViewData
