/*
 * Implements the profile repository by combining REST calls, a local tag store and
 * SharedPreferences. Catalog reads (tags, themes, mantras, avatars) call the API, map the response
 * into profile models, and on failure log the exception and pass the same failure back. The user's
 * own selections are read locally: tags from localStore, and mantra and theme as Gson JSON under
 * fixed preference keys. Update methods send the change to the server first, and only after a
 * success write the local copy and re-register analytics super properties, so a failed request
 * leaves local state as it was. Four flow-returning methods hand their work to helper objects that
 * receive this data source and the flow's collector.
 */
package app.profile

import android.content.SharedPreferences
import analytics.AnalyticsTracker
import analytics.registerSuperProperties
import app.mapping.categoryName
import app.mapping.toUserTag
import app.mapping.toUserTagModel
import app.mapping.toUserTags
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCall
import app.network3.executeApiCallWithRetry
import app.profile.model.OrgIdData
import app.profile.model.ProfileRepository
import app.profile.model.UserAvatar
import app.profile.model.UserMantra
import app.profile.model.UserTag
import app.profile.model.UserTheme
import app.user2.UserProvider
import com.google.gson.Gson
import com.calvavo.datastore.models.RequestUpdateMantra
import com.calvavo.datastore.models.RequestUpdateProfileTags
import com.calvavo.datastore.models.RequestUpdateTheme
import com.calvavo.datastore.profile.UserTagEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo3.ApolloClient as ClientConfig
import ui.logError
import app.ui.route.Result as UiResult

/**
 * Holds no mutable state of its own; persisted selections live in localStore and preferences, and
 * each call reads them afresh.
 */
class ProfileDataSource(
    internal val localStore: UserTagRepository,
    internal val userProvider: UserProvider,
    private val analyticsRepository: AnalyticsTracker,
    private val calvaVoApi: ApiService,
    private val calvaVoGraphApi: ClientConfig,
    private val preferences: SharedPreferences,
) : ProfileRepository {
    /**
     * One Gson instance handles both mantra and theme JSON, so the get and save methods for each
     * key must use the same model class for a stored value to read back correctly.
     */
    private val jsonConverter = Gson()

    /**
     * Every returned tag is mapped with toUserTagModel; on failure the original Failure is
     * returned after logging, so callers see the API's exception.
     */
    override suspend fun getAllAvailableTags(): Result<List<UserTag>> {
        return when (val response = executeApiCall { calvaVoApi.getTags() }) {
            is Result.Success -> Result.Success(response.data.map { tag -> tag.toUserTagModel() })
            is Result.Failure -> {
                logError(response.exception, "Error getting all available tags")
                response
            }
        }
    }

    override suspend fun getAvailableThemes(): Result<List<UserTheme>> {
        return when (val response = executeApiCall { calvaVoApi.getBackgroundThemes() }) {
            is Result.Success -> {
                // Themes without an image URL are dropped before mapping, which keeps the !! below
                // from throwing; for example, three themes with one null imageUrl yield a list of
                // two.
                Result.Success(
                    response.data.filter { backgroundTheme -> backgroundTheme.imageUrl != null }
                        .map { backgroundTheme ->
                            UserTheme(backgroundTheme.id, backgroundTheme.imageUrl!!)
                        })
            }
            is Result.Failure -> {
                logError(response.exception, "Error getting themes")
                response
            }
        }
    }

    override suspend fun getSelectedMantra(): UserMantra? {
        // A missing key short-circuits to null; otherwise the JSON written by saveSelectedMantra
        // is parsed back.
        val data = preferences.getString("KEY_MANTRA", null) ?: return null
        return jsonConverter.fromJson(data, UserMantra::class.java)
    }

    override suspend fun getSelectedTags(): List<UserTag> {
        // A null from getUserTags becomes an empty list, so this method never returns null.
        return localStore.getUserTags()?.map { it.toUserTag() } ?: listOf()
    }

    override suspend fun getSelectedTheme(): UserTheme? {
        val data = preferences.getString("KEY_THEME", null) ?: return null
        return jsonConverter.fromJson(data, UserTheme::class.java)
    }

    override suspend fun getSuggestedMantras(): Result<List<UserMantra>> {
        return when (val response =
                executeApiCallWithRetry { calvaVoApi.getSuggestedMantras() }) {
            is Result.Success -> {
                // Entries with null mantra text are dropped first, so only non-null strings are
                // wrapped in UserMantra.
                Result.Success(
                    response.data.filter { mantra -> mantra.mantra != null }
                        .map { mantra -> UserMantra(mantra.mantra!!) })
            }
            is Result.Failure -> {
                logError(response.exception, "Error getting suggested mantras")
                response
            }
        }
    }

    override suspend fun getUserAvatars(): Result<List<UserAvatar>> {
        return when (val response = executeApiCallWithRetry { calvaVoApi.getAvatars() }) {
            is Result.Success -> {
                // Unlike themes, avatars are not filtered, so each imageUrl passes through exactly
                // as the API gave it.
                val avatars = response.data.map { avatar ->
                    UserAvatar(avatar.id, avatar.imageUrl)
                }
                Result.Success(avatars)
            }
            is Result.Failure -> {
                logError(response.exception, "Error getting user avatars")
                response
            }
        }
    }

    override suspend fun isPersonalInfoPendingForMwarriorOnboarding(): Flow<Boolean> {
        // The store is read once per collection, and only that single snapshot is emitted.
        val userTagsFlow = flow { emit(localStore.getUserTags()) }
        // Pending while any of the age range, education or profession tags is missing
        val pendingFlow = userTagsFlow.map { it?.toUserTags() }
            .map { tags ->
                when {
                    // Having no stored tags at all counts as not pending; with age range and
                    // education set but professionTags an empty list, the check at profession tags
                    // returns true.
                    tags == null -> false
                    tags.ageRangeTag == null -> true
                    tags.educationTag == null -> true
                    tags.professionTags.isNullOrEmpty() -> true
                    else -> false
                }
            }
        // Returns a cold flow that re-emits pendingFlow, so each new collector triggers a fresh
        // read of the local store.
        return flow { emitAll(pendingFlow) }
    }

    fun saveSelectedMantra(mantra: UserMantra?) {
        // apply() writes the edit asynchronously; passing null removes the key, so
        // getSelectedMantra then returns null.
        with(preferences.edit()) {
            if (mantra != null) {
                putString("KEY_MANTRA", jsonConverter.toJson(mantra))
            } else {
                remove("KEY_MANTRA")
            }
            apply()
        }
    }

    suspend fun storeSelectedTagsToDB(tags: List<UserTag>) {
        // Replaces the whole stored set: existing rows are cleared before the new ones are saved,
        // so an empty list leaves no tags stored.
        localStore.clearUserTags()
        // Each UserTag is copied field by field into an entity, with its type converted through
        // categoryName.
        val userTags = tags.map { tag ->
            UserTagEntity(
                id = tag.id,
                name = tag.name,
                displayName = tag.displayName,
                type = categoryName(tag.type),
                isAdvisorTag = tag.isAdvisorTag
            )
        }
        localStore.saveUserTags(userTags)
    }

    fun saveSelectedTheme(theme: UserTheme?) {
        // Same save-or-remove rule as saveSelectedMantra, under KEY_THEME, which getSelectedTheme
        // reads.
        with(preferences.edit()) {
            if (theme != null) {
                putString("KEY_THEME", jsonConverter.toJson(theme))
            } else {
                remove("KEY_THEME")
            }
            apply()
        }
    }

    override suspend fun updateProfileTags(
        profileId: String,
        visibleTags: List<UserTag>,
        ageRangeTag: UserTag?,
        educationTag: UserTag?,
        freeTextTags: List<UserTag>,
        serviceTypeTags: List<UserTag>,
    ): Result<Unit> {
        // Empty lists are sent as null rather than an empty array, and absent single tags as null
        // too; for example, no visible tags plus one education tag gives userTags = null with
        // educationTag set.
        val visibleTagsArray = if (visibleTags.isNotEmpty()) {
            visibleTags.map { tag ->
                RequestUpdateProfileTags.Tag(tag.id)
            }.toCollection(ArrayList())
        } else {
            null
        }
        val ageRangeTagRequest = ageRangeTag?.let {
            RequestUpdateProfileTags.Tag(ageRangeTag.id)
        }
        val educationTagRequest = educationTag?.let {
            RequestUpdateProfileTags.Tag(educationTag.id)
        }
        val freeTextTagsArray = if (freeTextTags.isNotEmpty()) {
            freeTextTags.map { tag ->
                RequestUpdateProfileTags.Tag(tag.id)
            }.toCollection(ArrayList())
        } else {
            null
        }
        val serviceTypeTagsArray = if (serviceTypeTags.isNotEmpty()) {
            serviceTypeTags.map { tag ->
                RequestUpdateProfileTags.Tag(tag.id)
            }.toCollection(ArrayList())
        } else {
            null
        }
        // Free-text tags go in the professionTags field and service-type tags in advisorTags.
        val requestBody = RequestUpdateProfileTags(
            userTags = visibleTagsArray,
            ageRangeTag = ageRangeTagRequest,
            educationTag = educationTagRequest,
            professionTags = freeTextTagsArray,
            advisorTags = serviceTypeTagsArray
        )
        return when (val result =
            executeApiCallWithRetry { calvaVoApi.updateProfileTags(profileId, requestBody) }) {
            is Result.Success -> {
                // The local store is rewritten only after the server accepts the change, merging
                // every submitted tag in this order: visible, service-type, age range, education,
                // then free-text.
                val updatedTags = mutableListOf<UserTag>()
                updatedTags.addAll(visibleTags)
                updatedTags.addAll(serviceTypeTags)
                ageRangeTag?.let {
                    updatedTags.add(it)
                }
                educationTag?.let {
                    updatedTags.add(it)
                }
                updatedTags.addAll(freeTextTags)
                storeSelectedTagsToDB(updatedTags)
                val serverProfile = result.data
                // The profile id and picture come from the server response rather than the
                // request; a null displayPic is replaced via orEmpty.
                userProvider.storeProfile(serverProfile.profileId, serverProfile.displayPic.orEmpty())
                // Called only after the local writes above, the same order used by the mantra and
                // theme updates.
                analyticsRepository.registerSuperProperties()
                Result.Success(Unit)
            }
            is Result.Failure -> {
                val errorMessage = "Error updating profile tags for profile id: $profileId"
                logError(result.exception, errorMessage)
                result
            }
        }
    }

    override suspend fun updateSelectedMantra(profileId: String, mantra: UserMantra?): Result<Unit> {
        // A null mantra sends a request with null text and, on success, removes the locally stored
        // mantra.
        val requestBody = RequestUpdateMantra(mantra?.mantra)
        return when (val result =
            executeApiCallWithRetry { calvaVoApi.updateMantra(profileId, requestBody) }) {
            is Result.Success -> {
                saveSelectedMantra(mantra)
                analyticsRepository.registerSuperProperties()
                Result.Success(Unit)
            }
            is Result.Failure -> {
                val errorMessage = "Error updating selected mantra for profile id: $profileId"
                logError(result.exception, errorMessage)
                result
            }
        }
    }

    override suspend fun updateTheme(profileId: String, theme: UserTheme?): Result<Unit> {
        // theme must be non-null here, because the !! dereference happens before any request is
        // built.
        val themeRequest = RequestUpdateTheme.Theme(theme!!.id)
        val themeRequestBody = RequestUpdateTheme(themeRequest)
        return when (val result =
            executeApiCallWithRetry { calvaVoApi.updateTheme(profileId, themeRequestBody) }) {
            is Result.Success -> {
                // Local storage changes only after the server call succeeds.
                saveSelectedTheme(theme)
                analyticsRepository.registerSuperProperties()
                Result.Success(Unit)
            }
            is Result.Failure -> {
                logError(result.exception, "Error updating theme for profile id: $profileId")
                result
            }
        }
    }
    /**
     * Exposes the Apollo client, imported under the alias ClientConfig, with internal visibility;
     * no other member of this class uses it.
     */
    internal val graphApi: ClientConfig
        get() = calvaVoGraphApi

    /**
     * Each of these cold flows builds a new helper on every collection, passing this data source
     * and the flow's collector; the helper decides what is emitted.
     */
    override fun tags(): Flow<List<UserTag>?> = flow { GetSelectedUserProfileTagsUpdates(this@ProfileDataSource)(this) }

    override fun getSelectedAdvisorTagsUpdates(): Flow<List<UserTag>?> =
        flow { GetSelectedAdvisorTagsUpdates(this@ProfileDataSource)(this) }

    /**
     * orgId may be null and is passed to the helper unchanged.
     */
    override fun updateOrgId(orgId: String?): Flow<UiResult<OrgIdData>> =
        flow { UpdateOrgIdCoroutine(this@ProfileDataSource, orgId)(this) }

    /**
     * Argument order differs from the other helpers: sessionId comes first, then this data source,
     * then expertName.
     */
    override fun registerExpertSession(expertName: String?, sessionId: String): Flow<UiResult<String>> =
        flow { RegisterExpertSession(sessionId, this@ProfileDataSource, expertName)(this) }
}
