/*
 * Reference to MantraViewState's previouslyTypedMantra property.
 */
package mantra

val previouslyTypedMantraProperty = MantraViewState::previouslyTypedMantra
