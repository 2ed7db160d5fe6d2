package app.profile

import com.calvavo.datastore.profile.UserTagEntity
import kotlinx.coroutines.flow.Flow

/** The stored advisor tags (`isAdvisorTag=1`), observed. */
fun UserTagRepository.getSelectedAdvisorTags(): Flow<List<UserTagEntity>> = observeUserTags()

/** Every stored tag, observed. */
fun UserTagRepository.getSelectedUserProfileTags(): Flow<List<UserTagEntity>> = observeUserTagsCache()
