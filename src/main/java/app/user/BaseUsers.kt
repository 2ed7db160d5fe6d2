package app.user

/**
 * Builds a [BaseUser] from a chat participant: name is the username and createdTime the
 * creation time.
 */
fun BaseUser(
    id: String,
    name: String?,
    displayPic: String?,
    createdTime: String?,
    objectId: String?
): BaseUser = BaseUser(id = id, username = name, displayPic = displayPic, createdAt = createdTime, objectId = objectId)
