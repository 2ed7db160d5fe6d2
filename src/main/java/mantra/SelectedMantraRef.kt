/*
 * Reference to MantraViewState's selectedMantra property.
 */
package mantra

val selectedMantraProperty = MantraViewState::selectedMantra
