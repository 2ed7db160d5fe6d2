/*
 * Converts the UpdateUser mutation's payload into the app's User2 model. Missing optional text
 * becomes an empty string, and missing nested objects become null or an empty list. Each tag gets
 * a fixed type from where it comes: age range 4, education 3, profession 2, and user and advisor
 * tags 1. Advisor tags are also flagged with isAdvisorTag. Null entries in the tag lists are
 * skipped.
 */
package app.user2

import app.api.types.ApprovalStatus
import app.graphql.UpdateUserMutation
import app.profile.model.User2
import app.profile.model.UserContact
import app.profile.model.UserProfile
import app.profile.model.UserTag
import app.profile.model.UserTheme

/**
 * The user the UpdateUser mutation returns, as the app's user model (the same fields as after
 * VerifyOtpAndCreateUser). The mutation must return its user.
 */
fun UpdateUserMutation.Data.toUser(): User2 {
    // The !! throws a NullPointerException when updateUser or its data is null, so only a response
    // that carries the user may be mapped.
    val data = updateUser?.data!!
    val profile = data.profile
    // Because theme?.id.toString() is called on a nullable value, a missing profile or theme gives
    // the theme the id text "null", not a null id.
    val theme = profile?.theme
    // advisorStatus is the matching ApprovalStatus ordinal plus one, or 1 when no raw value
    // matches. An entry at ordinal 2 would give 3. isAdvisor is true only for the exact string
    // "accepted". cohortType is stored lowercased.
    return User2(
        userId = data.userId.toString(),
        username = data.username,
        displayName = data.name ?: "",
        isAdvisor = data.advisorStatus == "accepted",
        advisorStatus = ApprovalStatus.values().firstOrNull { it.rawValue == data.advisorStatus }?.let { it.ordinal + 1 } ?: 1,
        deviceId = data.deviceId ?: "",
        profile = UserProfile(
            profileId = profile?.id ?: "",
            displayPic = profile?.displayPic,
            mantra = profile?.mantra,
            backgroundTheme = UserTheme(id = theme?.id.toString(), imageUrl = theme?.imageUrl),
            ageRangeTag = profile?.ageRangeTag?.let { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 4) },
            educationTag = profile?.educationTag?.let { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 3) },
            professionTags = profile?.professionTags.orEmpty().filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 2) },
            userTags = profile?.userTags.orEmpty().filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 1) },
            advisorTags = profile?.advisorTags.orEmpty().filterNotNull().map { UserTag(id = it.id.toString(), name = it.name, displayName = it.displayName, type = 1, isAdvisorTag = true) },
            smilesSpread = profile?.smilesSpread,
            totalChats = profile?.totalChats,
            createdAt = profile?.createdAt?.toString(),
            modifiedAt = profile?.modifiedAt?.toString()
        ),
        createdAt = data.createdAt.toString(),
        modifiedAt = data.modifiedAt.toString(),
        accessToken = data.tokens?.accessToken,
        refreshToken = data.tokens?.refreshToken,
        userContact = data.contact?.let { UserContact(id = it.id, phoneNumber = it.phoneNumber, verified = it.verified) },
        cohortType = data.cohortType?.rawValue?.lowercase(),
        goodFeedbacksCount = data.goodFeedbacksCount
    )
}
