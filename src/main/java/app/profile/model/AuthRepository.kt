package app.profile.model

import app.network.Result
import app.ui.route.Result as ResourceV2
import com.calvavo.jumpingmindsdata.user.GenerateOTP
import com.calvavo.jumpingmindsdata.user.InspireUserProfile
import com.calvavo.jumpingmindsdata.user.MwarriorOnboardingUser
import com.calvavo.jumpingmindsdata.user.UserDisplayableProfile
import kotlinx.coroutines.flow.Flow

/**
 * The user repository with all its calls (implemented by app.user2.UserDataSource): the stored
 * user, account creation by device id or by phone OTP, profile, logout and deletion.
 */
interface AuthRepository : DeviceIdSource {
    fun getUserFlow(): Flow<User2?>

    suspend fun getUser(): Result<User2>

    suspend fun createOrLogin(deviceId: String): Result<User2>

    suspend fun updateProfile(profileId: String, name: String): Result<Unit>

    suspend fun logout(): Result<Unit>

    suspend fun deleteUser(): Result<out Any>

    suspend fun getUserForMwarriorOnboarding(): Result<MwarriorOnboardingUser>

    suspend fun becomeAdvisor(userId: String, tags: List<UserTag>, intro: String?): Result<Unit>

    suspend fun getInspireUserProfile(userId: String): Result<InspireUserProfile>

    suspend fun getUserProfileForConversation(conversationId: String, userId: String): Result<UserDisplayableProfile>

    suspend fun blockUser(entityId: String, entityType: String, userId: String, targetType: ChatKind): Result<Unit>

    /** Asks the server to send an OTP to the phone number: Loading, then Success or Failure. */
    fun generateOtp(phoneNumber: String): Flow<ResourceV2<GenerateOTP>>

    /** The stored user's cohort value (ch1, ch2, ...), null without a user. */
    suspend fun getCohort(): String?

    /**
     * Saves the notification snooze preferences: the picked time slots (null leaves them as they
     * are), the weekend and high-match flags and the daily limit.
     */
    fun postUserNotificationSnoozeDataAsFlow(
        timeSlotIds: List<String>?,
        flexibleOnWeekend: Boolean,
        notificationsLimit: Int,
        flexibleForHighMatch: Boolean
    ): Flow<ResourceV2<Unit?>>
}
