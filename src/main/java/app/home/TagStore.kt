package app.home

/** The skip to the issues step is used once: the next opening of the sheet starts at its intro. */
object TagStore : (HomeViewState) -> HomeViewState {
    override fun invoke(state: HomeViewState): HomeViewState = state.copy(skipChatRequestToIssues = false)
}
