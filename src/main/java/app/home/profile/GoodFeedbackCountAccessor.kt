/*
 * Property reference that reads goodFeedbackCount from a ProfileViewState.
 */
package app.home.profile

internal val goodFeedbackCountAccessor = ProfileViewState::goodFeedbackCount
