package app.profile

/** The tag model, under the name this package's flows use without an import. */
typealias UserTag = app.profile.model.UserTag
