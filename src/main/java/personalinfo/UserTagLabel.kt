package personalinfo

import app.profile.model.UserTag

/** The text an issue chip shows: the tag's display name. */
val UserTag.label: String
    get() = displayName
