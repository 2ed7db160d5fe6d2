/*
 * Refers to the same selectedFeeling property as SelectedFeelingAccessor.
 */
package app.corners.mood

val SelectedFeelingGetter = FlowCornerViewState::selectedFeeling
