/*
 * A reference to HomeViewState's updateCohortResource property, usable as a getter function.
 */
package app.home

val UpdateCohortResourceProperty = HomeViewState::updateCohortResource
