/*
 * Property reference that, given a FlowCornerViewState, returns its selectedFeeling.
 */
package app.corners.mood

val SelectedFeelingAccessor = FlowCornerViewState::selectedFeeling
