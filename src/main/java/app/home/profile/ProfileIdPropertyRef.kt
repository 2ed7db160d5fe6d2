package app.home.profile

/** The user's good-feedback count, which the profile's feedback card shows. */
object ProfileIdPropertyRef : (ProfileViewState) -> Int? {
    override fun invoke(state: ProfileViewState): Int? = state.goodFeedbackCount
}
