package profilemodel

/**
 * The name the inspire feed uses for the user source, [app.profile.model.DeviceIdSource].
 */
typealias UserRepository = app.profile.model.DeviceIdSource
