package app.profile.model

import app.network.Result
import kotlinx.coroutines.flow.Flow
import app.ui.route.Result as UiResult

/**
 * The user's profile: tags, mantra, theme, avatars, organisation id and expert sessions.
 * Implemented by app.profile.ProfileDataSource.
 */
interface ProfileRepository {
    suspend fun getAllAvailableTags(): Result<List<UserTag>>

    suspend fun getAvailableThemes(): Result<List<UserTheme>>

    suspend fun getSelectedMantra(): UserMantra?

    suspend fun getSelectedTags(): List<UserTag>

    suspend fun getSelectedTheme(): UserTheme?

    suspend fun getSuggestedMantras(): Result<List<UserMantra>>

    suspend fun getUserAvatars(): Result<List<UserAvatar>>

    suspend fun isPersonalInfoPendingForMwarriorOnboarding(): Flow<Boolean>

    suspend fun updateProfileTags(
        profileId: String,
        visibleTags: List<UserTag>,
        ageRangeTag: UserTag?,
        educationTag: UserTag?,
        freeTextTags: List<UserTag>,
        serviceTypeTags: List<UserTag>,
    ): Result<Unit>

    suspend fun updateSelectedMantra(profileId: String, mantra: UserMantra?): Result<Unit>

    suspend fun updateTheme(profileId: String, theme: UserTheme?): Result<Unit>

    /** The user's own (non-advisor) stored tags, again on every change. */
    fun tags(): Flow<List<UserTag>?>

    /** The stored advisor tags, again on every change. */
    fun getSelectedAdvisorTagsUpdates(): Flow<List<UserTag>?>

    fun updateOrgId(orgId: String?): Flow<UiResult<OrgIdData>>

    fun registerExpertSession(expertName: String?, sessionId: String): Flow<UiResult<String>>
}
