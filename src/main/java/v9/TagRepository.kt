package v9

/** The tags the adviser chooses from: the profile repository's tag calls. */
typealias TagRepository = app.profile.model.ProfileRepository
