package profilemodel

/**
 * The name the inspire feed uses for the user repository, [app.profile.model.AuthRepository].
 */
typealias UserRepository = app.profile.model.AuthRepository
