/*
 * A reference to HomeViewState's cohortDataResource property, usable as a getter function.
 */
package app.home

val CohortDataResourceProperty = HomeViewState::cohortDataResource
