package user

/**
 * The name the post detail uses for the app's user, [app.profile.model.User].
 */
typealias User = app.profile.model.User
