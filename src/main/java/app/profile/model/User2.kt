package app.profile.model

/**
 * The signed-in user under the name many callers import.
 */
typealias User2 = User
