/*
 * Implements AuthRepository by calling the REST service for each user operation, mapping responses
 * into app models and keeping a local copy of the signed-in user. Calls that get a server user
 * back (getUser, createOrLogin, becomeAdvisor) pass it through updateUserToDB. That method stores
 * the user and splits its profile into tags, mantra and theme for the profile store. It then
 * refreshes the Crashlytics keys and the analytics super properties. Most calls log failures to
 * Crashlytics along with identifying ids. Logout clears local state only after the remote logout
 * succeeds, and deleteUser ends by calling it.
 */
package app.user2

import app.block.ServerBlockUserRequest
import app.mapping.UserMapping as ModelMapper
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCall
import app.network3.executeApiCallWithRetry
import app.profile.ProfileDataSource
import app.profile.model.ChatKind
import app.profile.model.AuthRepository
import app.ui.route.Result as ResourceV2
import com.calvavo.jumpingmindsdata.user.GenerateOTP
import kotlinx.coroutines.flow.flow
import analytics.registerSuperProperties
import analytics.reset
import app.profile.model.User2
import app.profile.model.UserMantra
import app.profile.model.UserProfile
import app.profile.model.UserTag
import app.view.util.FeatureKeys
import analytics.AnalyticsTracker
import beldaza.BeldaZaRepository
import chat.conversation.ConversationsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvavo.R
import com.calvavo.datastore.models.BecomeAdvisorRequest
import com.calvavo.datastore.models.CreateOrLoginUserRequest
import com.calvavo.datastore.models.RequestUpdateProfile
import com.calvavo.jumpingmindsdata.user.InspireUserProfile
import com.calvavo.jumpingmindsdata.user.MwarriorOnboardingUser
import com.calvavo.jumpingmindsdata.user.UserDisplayableProfile
import errors.DefaultCodedException
import errors.HandledException
import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo3.ApolloClient as ClientConfig
import ui.logCrashlyticsException
import ui.logInfo

class UserDataSource(
    val calvaVoApi: ApiService,
    val calvaVoGraphApi: ClientConfig,
    val beldaZaRepository: BeldaZaRepository,
    conversationsRepository: ConversationsManager,
    val userProvider: UserProvider,
    private val profileRepository: ProfileDataSource,
    private val sessionManager: SessionManager,
    private val analyticsRepository: AnalyticsTracker,
    private val crashLoggingUserDataHandler: CrashLoggingUserDataHandler
): AuthRepository {

    /**
     * Collectors see userProvider's flow directly, so every storeUser or clearCachedUser done
     * elsewhere in this class reaches them through that provider.
     */
    override fun getUserFlow(): Flow<User2?> = userProvider.userFlow

    /**
     * Reads the user through getUser rather than getLoggedInUser, and does nothing when it is
     * null, so Crashlytics keeps whatever ids it had before.
     */
    override suspend fun setCrashlyticsUser() {
        userProvider.getUser()?.also {
            FirebaseCrashlytics.getInstance().setUserId(it.userId)
            FirebaseCrashlytics.getInstance().setCustomKey("user-name", it.username)
            FirebaseCrashlytics.getInstance().setCustomKey("device-id", it.deviceId)
        }
    }

    /**
     * The user is stored before setCrashlyticsUser runs because that method reads the user back
     * from userProvider; registering super properties comes last, after the local state is in
     * place.
     */
    suspend fun updateUserToDB(user: User2) {
        userProvider.storeUser(user)
        saveUserProfileToDB(user.profile)
        logInfo("user goodFeedback: ${user.goodFeedbacksCount}")
        setCrashlyticsUser()
        analyticsRepository.registerSuperProperties()
    }

    suspend fun saveUserProfileToDB(profile: UserProfile) {
        // Flattens the profile into one list in a fixed order: user tags, advisor tags, age range,
        // education, then profession tags.
        val selectedTags: ArrayList<UserTag> = arrayListOf()
        selectedTags.addAll(profile.userTags)
        selectedTags.addAll(profile.advisorTags)
        // The age-range and education tags are added only when they are present and their id is
        // not the literal text "null", so an ageRangeTag with id "null" is dropped rather than
        // stored.
        if(profile.ageRangeTag != null && profile.ageRangeTag.id != "null")
            selectedTags.add(profile.ageRangeTag)
        if(profile.educationTag != null && profile.educationTag.id != "null")
            selectedTags.add(profile.educationTag)
        selectedTags.addAll(profile.professionTags)
        profileRepository.storeSelectedTagsToDB(selectedTags)
        // A missing mantra is passed on as null instead of being wrapped in an empty UserMantra.
        profileRepository.saveSelectedMantra(profile.mantra?.let { UserMantra(it) })
        profileRepository.saveSelectedTheme(profile.backgroundTheme)
    }

    override suspend fun getUser(): Result<User2> {
        val user = userProvider.getLoggedInUser()
        return executeApiCallWithRetry(
            apiCall = {
                calvaVoApi.getUser(user!!.userId)
            }
        ).map {// Result<ServerUser>
            // The mapped user is written locally before the Result returns it, so the stored copy
            // and the returned value come from the same mapping.
            ModelMapper.toUser(it).also {
                updateUserToDB(it)
            }
        }
            .onError {
                // The user fields are read with safe calls, so the message can still be built when
                // no user was logged in.
                logCrashlyticsException(it, "Error fetching user: ${user?.userId}, ${user?.username}, deviceId: ${user?.deviceId}")
            }
    }

    /**
     * The device id is the only input; on success the server's user replaces whatever was stored
     * locally.
     */
    override suspend fun createOrLogin(deviceId: String): Result<User2> {
        val request = CreateOrLoginUserRequest(deviceId)
        return executeApiCallWithRetry(
            apiCall = {
                calvaVoApi.createOrLoginUser(request)
            }
        ).map {// Result<ServerUser>
            ModelMapper.toUser(it).also {
                updateUserToDB(it)
            }
        }
            .onError {
                logCrashlyticsException(it, "Error createOrLogin user for deviceId: $deviceId")
            }
    }

    /**
     * Sends only the new name; on success just the returned profileId and displayPic are stored
     * through storeProfile, and the Result carries whatever that call returns.
     */
    override suspend fun updateProfile(
        profileId: String,
        name: String
    ) = executeApiCallWithRetry(
        apiCall = {
            calvaVoApi.updateProfile(
                profileId,
                RequestUpdateProfile(name)
            )
        }
    ).map {
        // set user here
        userProvider.storeProfile(it.profileId, it.displayPic)
    }
        .onError {
            logCrashlyticsException(it, "Error updating theme for profile id: $profileId")
        }

    /**
     * Local cleanup sits inside map, so it runs only when beldaZaRepository.logout succeeds. On
     * failure the cached user, local rows, session and analytics identity all remain. The steps
     * run in order: cache, database, session, analytics.
     */
    override suspend fun logout(): Result<Unit> =
        beldaZaRepository.logout().map {
            userProvider.clearCachedUser()
            // Nuke user from local db
            userProvider.deleteAll()
            sessionManager.clearSession()
            analyticsRepository.reset()

        }

    /**
     * Fails at once with a coded exception when no user is logged in, without any network call.
     */
    override suspend fun deleteUser(): Result<out Any> {
        val user = userProvider.getLoggedInUser()
            ?: return Result.Failure(DefaultCodedException(R.string.error_user_loggedin_required))
        // Uses the non-retrying call, so a delete request is sent at most once here.
        val result = executeApiCall(
            apiCall = {
                calvaVoApi.deleteUser(userId = user.userId)
            }
        )
        result.onError {
            if(it !is HandledException) {
                logCrashlyticsException(it, "Error deleting user with id: ${user.userId}")
                // This return exits deleteUser itself, which Kotlin allows only because onError
                // takes an inline lambda. An unhandled error is therefore logged and returned
                // without a logout.
                return result
            }
        }
        // On success, and on an already handled error, the user is logged out locally
        return logout()
    }

    /**
     * Returns the server's become-advisor info as its result, without retry and without touching
     * local storage.
     */
    override suspend fun getUserForMwarriorOnboarding(): Result<MwarriorOnboardingUser> {
        val user = userProvider.getLoggedInUser()
        return executeApiCall(
            apiCall = {
                calvaVoApi.getBecomeAdvisorInfo()
            }
        ).onError {
            logCrashlyticsException(it, "Error getting good feedback required count")
        }
    }

    /**
     * Yields null when no user is cached; otherwise the cached id is resolved again through
     * findUserId.
     */
    override suspend fun getUserId(): String? {
        return userProvider.getUser()?.userId?.let {
            userProvider.findUserId(it)
        }
    }

    override suspend fun becomeAdvisor(userId: String, tags: List<UserTag>, intro: String?): Result<Unit> {
        return executeApiCallWithRetry(
            apiCall = {
                calvaVoApi.becomeAdvisor(
                    userId = userId, becomeAdvisorRequest = BecomeAdvisorRequest(
                        tags = tags.map {
                            // Each tag is sent as its id plus a category name derived from its
                            // type by FeatureKeys.categoryName.
                            BecomeAdvisorRequest.Tag(
                                id = it.id,
                                type = FeatureKeys.categoryName(it.type)
                            )
                        }
                    )
                )
            }
        ).map {
            //update user
            val user = ModelMapper.toUser(it)
            // The server sends back the updated user, which replaces the stored one; the Result
            // then carries Unit.
            updateUserToDB(user)
        }.onError {
            logCrashlyticsException(it, "Error in for advisor signup for user id: $userId")
        }
    }

    override suspend fun getInspireUserProfile(
        userId: String
    ): Result<InspireUserProfile> {
        return executeApiCall(
            apiCall = {
                calvaVoApi.getPostAuthor(userId)
            }
        ).map {
            // Copies six fields of the post-author response into the app model.
            InspireUserProfile(
                profileId = it.profileId,
                userName = it.userName,
                displayPic = it.displayPic,
                smilesSpread = it.smilesSpread,
                totalChats = it.totalChats,
                createdAt = it.createdAt
            )
        }.onError {
            logCrashlyticsException(it, "Error getting Inspire User profile")
        }
    }

    override suspend fun getUserProfileForConversation(
        conversationId: String,
        userId: String
    ): Result<UserDisplayableProfile> {
        return executeApiCall(
            apiCall = {
                calvaVoApi.getChatProfile(
                    conversationId, userId
                )
            }
        ).map {
            // Copies eight fields, including match and mantra, from the chat profile response.
            UserDisplayableProfile(
                profileId = it.profileId,
                userName = it.userName,
                displayPic = it.displayPic,
                match = it.match,
                mantra = it.mantra,
                smilesSpread = it.smilesSpread,
                totalChats = it.totalChats,
                createdAt = it.createdAt
            )
        }.onError {
            logCrashlyticsException(it, "Error getting advisor profile")
        }
    }

    /**
     * targetType.value is sent as the block reason and reused in the error message; the empty map
     * turns the response into Unit.
     */
    override suspend fun blockUser(entityId: String, entityType: String, userId: String, targetType: ChatKind): Result<Unit> {
        return executeApiCall(
            apiCall = {
                calvaVoApi.blockUser(
                    ServerBlockUserRequest(
                        entityId = entityId,
                        entityType = entityType,
                        userId = userId,
                        reason = targetType.value,
                    )
                )
            }
        )
            .map { }
            .onError {
                logCrashlyticsException(it, "Error blocking user id: $userId for ${targetType.value} id: $entityId")
            }
    }

    /** The GraphQL client under the name the flow bodies use. */
    val graphApi: ClientConfig
        get() = calvaVoGraphApi

    /** The REST service under the name the flow bodies use. */
    val restApi: ApiService
        get() = calvaVoApi

    /**
     * The flow is cold: nothing runs until it is collected, and each collection calls
     * generateOtpCoroutine again with this data source.
     */
    override fun generateOtp(phoneNumber: String): Flow<ResourceV2<GenerateOTP>> = flow {
        generateOtpCoroutine(this@UserDataSource, phoneNumber)
    }

    /**
     * Null when no user is logged in or the user has no cohort type.
     */
    override suspend fun getCohort(): String? = userProvider.getLoggedInUser()?.cohortType

    /**
     * Passes this data source as the second constructor argument, between timeSlotIds and the flag
     * arguments, which keep their own order.
     */
    override fun postUserNotificationSnoozeDataAsFlow(
        timeSlotIds: List<String>?,
        flexibleOnWeekend: Boolean,
        notificationsLimit: Int,
        flexibleForHighMatch: Boolean
    ): Flow<ResourceV2<Unit?>> =
        NotificationTimeSlotsContinuation(timeSlotIds, this, flexibleOnWeekend, notificationsLimit, flexibleForHighMatch)
}
