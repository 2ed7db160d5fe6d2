/*
 * Reducer that takes the available tags from an Outcome, treating a missing value as an empty
 * list. It splits them into four lists by type code, sorts each with its own comparator, and marks
 * the state as in edit mode.
 */
package com.calvavo.adviser.become_a_mwarrior

import app.advisor.progress.ItemOrderComparatorB
import app.advisor.progress.BecomeMwarriorViewState
import app.advisor.progress.ItemOrderComparatorC
import app.advisor.progress.ItemOrderComparatorA
import app.advisor.progress.ItemOrderComparatorD
import app.profile.model.UserTag
import app.result2.Outcome

object TagsSortReducer : (BecomeMwarriorViewState, Outcome<List<UserTag>?>) -> BecomeMwarriorViewState {
    override fun invoke(
        state: BecomeMwarriorViewState,
        tagsAsync: Outcome<List<UserTag>?>
    ): BecomeMwarriorViewState {
        val tags = tagsAsync.value ?: emptyList()
        // Unlike the selected issues in the view model, this list keeps advisor tags of type 1.
        // Tags whose type is outside 1 to 4 appear in no list.
        val previousSelectedAdvisorIssues = tags.filter { it.type == 1 }
            .sortedWith(ItemOrderComparatorA())
        val ageRange = tags.filter { it.type == 4 }
            .sortedWith(ItemOrderComparatorB())
        val education = tags.filter { it.type == 3 }
            .sortedWith(ItemOrderComparatorC())
        val profession = tags.filter { it.type == 2 }
            .sortedWith(ItemOrderComparatorD())

        return state.copy(
            advisorIssues = previousSelectedAdvisorIssues,
            ageRange = ageRange,
            education = education,
            profession = profession,
            isInEditMode = true
        )
    }
}
