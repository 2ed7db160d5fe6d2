/*
 * Property reference that, given a FlowCornerViewState, returns its mCornerDataResource.
 */
package app.corners.mood

val CornerDataResourceProperty = FlowCornerViewState::mCornerDataResource
