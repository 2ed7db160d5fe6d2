/*
 * Holds one user's profile, tokens, chat quota and subscription flags as an immutable value.
 * Because authCredentials is computed in the class body, copy() with new tokens builds fresh
 * credentials from them.
 */
package com.calvavo.datastore.user

import androidx.annotation.Keep
import app.user2.UserAuthCredentials

/**
 * Keeps the class and its members from being stripped or renamed when the app is shrunk.
 */
@Keep
data class UserEntity(
    val internalId: Int = INTERNAL_FIXED_ID,
    val userId: String,
    val userName: String,
    val displayName: String? = null,
    val isAdvisor: Boolean,
    val advisorStatus: String,
    val deviceId: String,

    val profileId: String,
    val profileDisplayPic: String?,
    val smilesSpread: Int? = null,
    val totalChats: Int? = null,
    val createdAt: String,
    val modifiedAt: String?,

    val accessToken: String,
    val refreshToken: String,
    val fcmToken: String? = null,
    val isFcmTokenSynced: Boolean = false,
    val userContactNumber: String? = null,
    val userContactId: String? = null,
    val userContactVerified: Boolean? = false,
    val orgId: String?,
    val isBlackListed: Boolean? = false,
    val cohortType: String? = null,
    val userChatQuotaFreeChatsLeft: Int? = 0,
    val userChatQuotaInitialChatsLeft: Int? = 0,
    val userChatQuotaWindowRefreshTime: String? = null,
    val activeSubscriptionExists: Boolean? = false,
    val finalizeCohort: Boolean? = null,
    val goodFeedbacksCount: Int?,
) {
    // Built once from the tokens; not part of equals/hashCode/toString.
    val authCredentials: UserAuthCredentials = UserAuthCredentials(accessToken, refreshToken)

    companion object {
        // Used as the default for internalId, so every entity built without passing it gets the
        // same id, 1.
        const val INTERNAL_FIXED_ID = 1
    }
}
