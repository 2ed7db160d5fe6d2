/*
 * Reference to MantraViewState's updateMantraState property.
 */
package mantra

val updateMantraStateProperty = MantraViewState::updateMantraState
