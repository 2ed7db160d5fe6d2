package app.user

/**
 * isBlackListed defaults to false, so leaving it out is not the same as passing null.
 */
data class BaseUser(
    val id: String,
    @JvmField val username: String?,
    @JvmField val displayPic: String?,
    val createdAt: String? = null,
    @JvmField val objectId: String? = null,
    val isBlackListed: Boolean? = false
)
