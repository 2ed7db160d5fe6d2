/*
 * Reducer that replaces the state's user with each received User2 and leaves every other field
 * unchanged.
 */
package com.calvavo.adviser.become_a_mwarrior

import app.advisor.progress.BecomeMwarriorViewState
import app.profile.model.User2

object UserFlowReducer : (BecomeMwarriorViewState, User2) -> BecomeMwarriorViewState {
    override fun invoke(
        state: BecomeMwarriorViewState,
        user: User2
    ): BecomeMwarriorViewState {
        return state.copy(
            user = user
        )
    }
}
