/*
 * Reference to MantraViewState's suggestedMantras property.
 */
package mantra

val suggestedMantrasProperty = MantraViewState::suggestedMantras
