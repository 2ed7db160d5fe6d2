/*
 * Holds one decoded chat record: the chat's own fields plus optional nested tag, user, advisor,
 * feedback and quota objects, each read by its own adapter. Fields typed Any carry whatever value
 * AnyAdapter decoded from the JSON.
 */
package app.chat2

import app.api.types.ChatStatus

data class ChatDetails(
    val createdAt: Any,
    val modifiedAt: Any,
    val id: String,
    val status: ChatStatus,
    val tag: Tag?,
    val user: User?,
    val advisor: Advisor?,
    val userFeedback: UserFeedback?,
    val quota: Quota?
) {

    data class Advisor(
        val id: String,
        val userId: Any,
        val username: String,
        val profile: Profile1?,
        val createdAt: Any,
        val isBlacklisted: Boolean?
    )
    /**
     * Has the same shape as Profile but is a separate type. Advisor uses this one and User uses
     * Profile, so each has its own adapter.
     */
    data class Profile1(
        val displayPic: String?
    )
    data class Profile(
        val displayPic: String?
    )
    data class Quota(
        val daysLeft: Int?,
        val resetDate: String?,
        val quotaLeft: Int?
    )
    data class Tag(
        val id: Any,
        val name: String,
        val displayName: String,
        val tagType: String?
    )
    data class User(
        val id: String,
        val userId: Any,
        val username: String,
        val profile: Profile?,
        val createdAt: Any,
        val isBlacklisted: Boolean?
    )
    data class UserFeedback(
        val type: String?
    )

}
