/*
 * Property reference that, given a FlowCornerViewState, returns its feelings list.
 */
package app.corners.mood

val FeelingsProperty = FlowCornerViewState::feelings
