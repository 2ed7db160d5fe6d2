/*
 * Loads suggested mantras through execute and folds the outcome into the view state, preselecting
 * one of them. The saved selection is read first so it can be matched against the fetched
 * suggestions, and the fetch outcome is logged to analytics before the new state is built.
 */
package mantra

import app.result2.Success
import app.profile.toOutcome
import com.calvavo.profile.mantra.MantraViewModel

suspend fun MantraViewModel.fetchMantraSuggestions() {
    // This is read before execute starts, so the saved selection is known when the suggestions are
    // matched.
    val prevSelectedMantra = mantraRepository.getSelectedMantra()
    execute({ mantraRepository.getSuggestedMantras().toOutcome() }) { async -> val state = this
        var typedMantra = ""
        // Example: if the saved mantra is "calm" and no suggestion has that text, nothing is
        // selected and previouslyTypedMantra becomes "calm". With no saved mantra, the first
        // suggestion is selected.
        val selectedMantra = if (prevSelectedMantra != null) {
            val variable = async.value?.firstOrNull { it.mantra == prevSelectedMantra.mantra }
            if (variable == null) {
                typedMantra = prevSelectedMantra.mantra
            }
            variable
        } else {
            async.value?.firstOrNull()
        }
        analyticsLogger.apply {
            when (async) {
                is Success -> tracker.logEvent(
                    "profile__mantra_suggestions_fetch__success",
                    hashMapOf<String, Any>(
                        "all_options" to (async.value?.map { it.mantra } ?: emptyList()),
                        "previous_selected_mantra" to prevSelectedMantra?.mantra.toString()
                    )
                )

                else -> tracker.logEvent("profile__mantra_fetch_suggestions__error")
            }
        }

        state.copy(
            selectedMantra = selectedMantra,
            suggestedMantras = async,
            previouslyTypedMantra = typedMantra,
            isInEditMode = this@fetchMantraSuggestions.isInEditMode.toBoolean()
        )
    }
}
