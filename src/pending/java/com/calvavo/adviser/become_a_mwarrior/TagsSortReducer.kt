package com.calvavo.adviser.become_a_mwarrior

import app.advisor.progress.AgeRangeTagComparator
import app.advisor.progress.BecomeMwarriorViewState
import app.advisor.progress.EducationTagComparator
import app.advisor.progress.IssueTagComparator
import app.advisor.progress.ProfessionTagComparator
import app.profile.model.UserTag
import app.result2.Outcome

object TagsSortReducer : (BecomeMwarriorViewState, Outcome<List<UserTag>?>) -> BecomeMwarriorViewState {
    override fun invoke(
        state: BecomeMwarriorViewState,
        tagsAsync: Outcome<List<UserTag>?>
    ): BecomeMwarriorViewState {
        // A null value counts as empty, so all four groups become empty lists.
        val tags = tagsAsync.value ?: emptyList()
        // Type 1 here also includes advisor tags. Each type is sorted by its own comparator.
        val previousSelectedAdvisorIssues = tags.filter { it.type == 1 }
            .sortedWith(IssueTagComparator())
        val ageRange = tags.filter { it.type == 4 }
            .sortedWith(AgeRangeTagComparator())
        val education = tags.filter { it.type == 3 }
            .sortedWith(EducationTagComparator())
        val profession = tags.filter { it.type == 2 }
            .sortedWith(ProfessionTagComparator())

        return state.copy(
            previousSelectedAdvisorIssues = previousSelectedAdvisorIssues,
            ageRange = ageRange,
            education = education,
            profession = profession,
            isInEditMode = true
        )
    }
}
