/*
 * Keeps an in-memory copy of the current user row and its tag list, and serves them through the
 * synchronous UserInfo getters while the suspend methods read and write the row through the DAO.
 * The init block fills the copy on a main-thread coroutine, so the getters return null until that
 * load finishes. Most writers copy the cached row and store the copy without changing the cache,
 * so getUser keeps the old values until updateUser, storeUser or storeProfile reloads or replaces
 * it. Mantra and theme are read from JSON strings in SharedPreferences, not from the user row.
 */
package app.user2

import android.content.SharedPreferences
import android.util.Log
import app.adapter.enums.ScalarAdapterProvider
import app.json.JsonConverter
import app.mapping.UserMapping as Mappers
import app.profile.UserTagRepository
import app.profile.model.User2
import app.profile.model.UserInfo
import app.profile.model.UserMantra
import app.profile.model.UserTag
import app.profile.model.UserTags
import app.profile.model.UserTheme
import app.mapping.UserMapping as AppHelpers
import com.google.firebase.messaging.FirebaseMessaging
import com.calvavo.datastore.models.ServerUserCohortData
import com.calvavo.datastore.user.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ui.ChatUtils
import tags.UserTagsFactory

/**
 * scalarAdapterProvider is taken only as a constructor argument and is not kept as a property.
 */
class UserProvider(
    private val userDao: UserDao,
    private val tagRepository: UserTagRepository,
    scalarAdapterProvider: ScalarAdapterProvider,
    private val preferences: SharedPreferences
) : UserInfo {
    /**
     * Parses the mantra and theme JSON strings from preferences.
     */
    private val jsonParser = JsonConverter()
    /**
     * Dispatchers.Main.immediate runs the init load at once when the caller is already on the main
     * thread; otherwise the load is posted to the main thread.
     */
    private val scope = CoroutineScope(Job().plus(Dispatchers.Main.immediate))

    // Emits the current user first, then follows every later change.
    val userEntityStates: Flow<UserEntity?> = flow {
        emit(userDao.observeUser().first())
        emitAll(userDao.observeUser())
    }

    /**
     * Turns each emitted row into a User2, and passes null through when no user is stored.
     */
    val userFlow: Flow<User2?> = userEntityStates.map { userEntity ->
        if (userEntity != null) { Mappers.toUser(userEntity) } else { null }
    }

    /**
     * Both fields stay null until the init coroutine finishes; if the repository returns null,
     * tags becomes an empty list, not null.
     */
    private var user: UserEntity?
    private var tags: List<UserTag>?

    init {
        user = null
        tags = null

        scope.launch {
            user = userDao.getCurrentUser()
            tags = tagRepository.getUserTags()?.map { AppHelpers.toUserTag(it) } ?: emptyList()
        }
    }

    /**
     * Maps the cached row on every call, so it reflects only what the last load or store put in
     * the cache.
     */
    override fun getUser(): User2? {
        return if (user != null) {
            Mappers.toUser(user!!)
        } else {
            null
        }
    }

    override fun getTags(): UserTags? {
        // Yields null only before the first load; once the load has run, it builds UserTags even
        // from an empty list.
        return tags?.let { UserTagsFactory.create(it) }
    }

    override fun getId(): String? {
        // Builds a full User2 just to read its id.
        return user?.let { Mappers.toUser(it).userId }
    }
    override fun getPhoneNumber(): String? {
        return user?.userContactNumber
    }

    override fun getMantra(): UserMantra? {
        // A missing key gives null without running the parser.
        val mantra = preferences.getString("KEY_MANTRA", null)
        return mantra?.let {mantra -> jsonParser.fromJson(mantra, UserMantra::class.java)}
    }

    override fun getBackgroundTheme(): UserTheme? {
        val theme = preferences.getString("KEY_THEME", null)
        return theme?.let {theme -> jsonParser.fromJson(theme, UserTheme::class.java)}
    }

    suspend fun fetchAndUpdateFcmToken() {
        // The complete listener runs on both success and failure, so the continuation is resumed
        // exactly once, with null when the task failed; the failure listener only logs.
        val token = suspendCoroutine<String?> { cont ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (it.isSuccessful) {
                    cont.resume(it.result)
                } else {
                    cont.resume(null)
                }
            }.addOnFailureListener {
                ChatUtils.logCrashlyticsMessage(this, "Error while updating Firebase Messaging token: ${it.message}")
                it.printStackTrace()
            }
        }

        // Even a non-null token is stored only if a user is cached, because updateFcmToken does
        // nothing when user is null.
        if (token != null) {
            updateFcmToken(token)
            Log.d("UserProvider", "fetchAndUpdateFcmToken: token updated")
        }
    }

    suspend fun getLoggedInUser(): User2? {
        // Goes to the database only when nothing is cached; a cached row is returned without being
        // checked against storage.
        user = if (user == null)  {
            userDao.getCurrentUser()
        } else {
            user
        }

        return user?.run {
            Mappers.toUser(this)
        }
    }

    suspend fun updateUser(): User2? {
        // Always rereads the stored row and replaces the cache, even with null.
        user = userDao.getCurrentUser()

        return user?.let {
            Mappers.toUser(it)
        }
    }

    suspend fun storeUser(userModel: User2) {
        // Missing access or refresh tokens are stored as empty strings. fcmToken is not passed, so
        // the new row holds that field's default value.
        val userEntity = UserEntity(
            userId = userModel.userId,
            userName = userModel.username,
            displayName = userModel.displayName,
            isAdvisor = userModel.isAdvisor,
            advisorStatus = userModel.advisorStatus.toString(),
            deviceId = userModel.deviceId,
            profileId = userModel.profile.profileId,
            profileDisplayPic = userModel.profile.displayPic,
            smilesSpread = userModel.profile.smilesSpread,
            totalChats = userModel.profile.totalChats,
            createdAt = userModel.createdAt,
            modifiedAt = userModel.modifiedAt,
            accessToken = userModel.accessToken ?: "",
            refreshToken = userModel.refreshToken ?: "",
            userContactNumber = userModel.userContact?.phoneNumber,
            userContactId = userModel.userContact?.id,
            userContactVerified = userModel.userContact?.verified,
            orgId = userModel.profile.organizationId,
            isBlackListed = userModel.isBlackListed,
            cohortType = userModel.cohortType,
            userChatQuotaFreeChatsLeft = userModel.chatQuota?.freeChatsLeft,
            userChatQuotaInitialChatsLeft = userModel.chatQuota?.initialChatsLeft,
            userChatQuotaWindowRefreshTime = userModel.chatQuota?.windowRefreshTime,
            activeSubscriptionExists = userModel.activeSubscriptionExists,
            finalizeCohort = userModel.hasFinalizedCohort,
            goodFeedbacksCount = userModel.goodFeedbacksCount
        )

        storeCreatedUser(userEntity)
        // The cache is set even when the write above failed, because storeCreatedUser catches and
        // only logs the exception.
        user = userEntity

        // The token fetch runs whenever the new row's token is null, which makes the fresh row
        // pick up a device token.
        if (user?.fcmToken == null) {
            fetchAndUpdateFcmToken()
        }
    }

    suspend fun storeCreatedUser(entity: UserEntity) {
        // Any exception from the DAO is logged and not rethrown, so callers cannot tell whether
        // the write happened.
        try {
            userDao.updateUser(entity)
        } catch (ex: Exception) {
            ChatUtils.logThrowable(entity, ex)
        }
    }

    suspend fun storeProfile(id: String, urlName: String?) {
        // The contact update is skipped when no user is cached, but the reloads below still run.
        user?.userId?.let { userId ->
            userDao.updateContact(userId, id, urlName)
        }
        user = userDao.getCurrentUser()
        tags = tagRepository.getUserTags()?.map { AppHelpers.toUserTag(it) } ?: emptyList()
        // Rereads the row a second time, after the line above has already refreshed the cache.
        updateUser()
    }

    suspend fun updateOrgId(id: String) {
        user?.run {
            userDao.updateUser(
                copy(
                    orgId = id
                )
            )
        }
    }

    suspend fun updateUserCohortInformation(userCohortData: ServerUserCohortData) {
        user?.run {
            // Writes through replaceUser, unlike the other field updates, which call updateUser.
            userDao.replaceUser(
                copy(
                    cohortType = userCohortData.cohortType,
                    userChatQuotaFreeChatsLeft = userCohortData.freeChatsLeft,
                    userChatQuotaInitialChatsLeft = userCohortData.initialChatsLeft,
                    userChatQuotaWindowRefreshTime = userCohortData.windowRefreshTime,
                    activeSubscriptionExists = userCohortData.activeSubscriptionExists
                )
            )
        }
    }

    suspend fun updateFcmToken(id: String) {
        user?.run {
            userDao.updateUser(
                copy(
                    fcmToken = id
                )
            )
        }
    }

    suspend fun updateCohortType(cohortType: String?, hasFinalizedCohort: Boolean?) {
        user?.run {
            // Both values are needed; if either is null, nothing is written.
            if (cohortType != null && hasFinalizedCohort != null) {
                userDao.updateTokens(
                    userId = this.userId,
                    cohortType = cohortType,
                    hasFinalizedCohort = hasFinalizedCohort
                )
            }
        }
    }

    suspend fun updateUserName(name: String) {
        user?.run {
            userDao.updateUser(
                copy(
                    userName = name
                )
            )
        }
    }

    /** Forgets the cached user; the stored row stays until [deleteAll]. */
    fun clearCachedUser() {
        user = null
    }

    /** Removes every stored user. */
    suspend fun deleteAll() {
        // Leaves the in-memory copy in place, so getters still return the old user until the cache
        // is cleared or reloaded.
        userDao.clearUsers()
    }

    /** The id of the stored user when it is [userId], else null. */
    suspend fun findUserId(userId: String): String? =
        userDao.getCurrentUser()?.userId?.takeIf { it == userId }
}
