/*
 * Reducer that sets tagsInfoPending to true when the selected advisor tag list is null or empty,
 * and to false otherwise, leaving other fields unchanged.
 */
package com.calvavo.adviser.become_a_mwarrior

import app.advisor.progress.BecomeMwarriorViewState
import app.profile.model.UserTag

object TagsEmptyReducer : (BecomeMwarriorViewState, List<UserTag>?) -> BecomeMwarriorViewState {
    override fun invoke(
        state: BecomeMwarriorViewState,
        tags: List<UserTag>?
    ): BecomeMwarriorViewState {
        return state.copy(
            tagsInfoPending = tags?.isEmpty() ?: true
        )
    }
}
