package app.profile.model

/**
 * The same user model as [User]; callers that name it User2 get that class.
 */
typealias User2 = User
