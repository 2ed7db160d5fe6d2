package app.mapping

import app.api.types.ApprovalStatus
import app.chat3.ChatWithAdvisor
import app.profile.model.User
import app.profile.model.UserChatQuota
import app.profile.model.UserContact
import app.profile.model.UserProfile
import app.profile.model.UserTag
import app.profile.model.UserTheme
import com.calvavo.datastore.models.ServerUser
import com.calvavo.datastore.profile.UserTagEntity
import com.calvavo.datastore.user.UserEntity
import app.user.BaseUser
import app.util.toUserTag

/**
 * The user mappings that Mappers.toUser(UserEntity) and ModelMapper.toUser(ServerUser) do, in a
 * class that compiles on its own (the two decompiled Java classes are merged with library code
 * that does not). Callers can import it under either old name.
 */
object UserMapping {

    /**
     * The last label the home chats CTA stored (moved here from Mappers.cachedValue): the
     * maintenance or blacklist dialog's name, kept across clicks and tracked on every click.
     */
    @JvmField
    var cachedValue: String? = null

    /**
     * The stored user as the app's model. A user never modified counts as modified when it was
     * created; the profile carries only what the table keeps (no mantra, theme or tags).
     */
    @JvmStatic
    fun toUser(entity: UserEntity): User = User(
        userId = entity.userId,
        username = entity.userName,
        displayName = entity.displayName,
        isAdvisor = entity.isAdvisor,
        advisorStatus = advisorStatusOf(entity.advisorStatus),
        deviceId = entity.deviceId,
        profile = UserProfile(
            profileId = entity.profileId,
            displayPic = entity.profileDisplayPic,
            smilesSpread = entity.smilesSpread,
            totalChats = entity.totalChats,
            organizationId = entity.orgId
        ),
        createdAt = entity.createdAt,
        modifiedAt = entity.modifiedAt ?: entity.createdAt,
        accessToken = entity.accessToken,
        refreshToken = entity.refreshToken,
        userContact = UserContact(entity.userContactId, entity.userContactNumber, entity.userContactVerified),
        chatQuota = UserChatQuota(
            entity.userChatQuotaFreeChatsLeft,
            entity.userChatQuotaInitialChatsLeft,
            entity.userChatQuotaWindowRefreshTime
        ),
        isBlackListed = entity.isBlackListed,
        cohortType = entity.cohortType,
        activeSubscriptionExists = entity.activeSubscriptionExists,
        hasFinalizedCohort = entity.finalizeCohort,
        goodFeedbacksCount = entity.goodFeedbacksCount
    )

    /** The name UserProvider calls [toUser] by. */
    @JvmStatic
    fun toUserModel(entity: UserEntity): User = toUser(entity)

    /**
     * The user the REST sign-in returns, as the app's model. Tags follow the server's tag types
     * (an unknown type throws); the contact and the theme stay null when the server sends none,
     * and the chat quota and the subscription flags keep the model's defaults.
     */
    @JvmStatic
    fun toUser(serverUser: ServerUser): User {
        val profile = serverUser.profile
        return User(
            userId = serverUser.userId,
            username = serverUser.username,
            displayName = serverUser.displayName,
            isAdvisor = serverUser.isAdvisor,
            advisorStatus = advisorStatusOf(serverUser.advisorStatus),
            deviceId = serverUser.deviceId,
            profile = UserProfile(
                profileId = profile.profileId,
                displayPic = profile.displayPic,
                mantra = profile.mantra,
                backgroundTheme = profile.backgroundTheme?.let { UserTheme(it.id, it.imageUrl) },
                ageRangeTag = profile.ageRangeTag?.toUserTagModel(),
                educationTag = profile.educationTag?.toUserTagModel(),
                professionTags = profile.professionTags.map { it.toUserTagModel() },
                userTags = profile.userTags.map { it.toUserTagModel() },
                advisorTags = profile.advisorTags.map { it.toUserTagModel() },
                smilesSpread = profile.smilesSpread,
                totalChats = profile.totalChats,
                createdAt = profile.createdAt,
                modifiedAt = profile.modifiedAt,
                organizationId = profile.organizationId
            ),
            createdAt = serverUser.createdAt,
            modifiedAt = serverUser.modifiedAt,
            accessToken = serverUser.accessToken,
            refreshToken = serverUser.refreshToken,
            userContact = serverUser.userContact?.let { UserContact(it.id, it.phoneNumber, it.verified) },
            isBlackListed = serverUser.isBlackListed,
            cohortType = serverUser.cohortType,
            goodFeedbacksCount = serverUser.goodFeedbackCount
        )
    }

    /** A stored tag as the app's model (AppHelpers.toUserTag, the name UserProvider calls it by). */
    @JvmStatic
    fun toUserTag(entity: UserTagEntity): UserTag = entity.toUserTag()

    /** A chat request's advisor as the stored user of the request; a missing id becomes "". */
    @JvmStatic
    fun toDbModel(advisor: ChatWithAdvisor): BaseUser = BaseUser(
        id = advisor.id ?: "",
        username = advisor.username,
        displayPic = advisor.displayPic,
        createdAt = advisor.createdAt,
        objectId = advisor.objectId
    )

    /**
     * The advisor status as the model's number: the server's approval status counted from 1 (the
     * reading VerifyOtpAndCreateUser uses); a missing or unknown status is 1.
     */
    private fun advisorStatusOf(status: String?): Int =
        ApprovalStatus.values().firstOrNull { it.rawValue == status }?.let { it.ordinal + 1 } ?: 1
}
