/*
 * Declares one-shot and flow-based ways to save, read, clear and observe user tag entities.
 */
package app.profile

import com.calvavo.datastore.profile.UserTagEntity
import kotlinx.coroutines.flow.Flow

interface UserTagRepository {
  fun observeUserTagsCache(): Flow<List<UserTagEntity>>

  suspend fun saveUserTags(tags: List<UserTagEntity>)

  suspend fun getUserTags(): List<UserTagEntity>

  suspend fun clearUserTags()

  fun observeUserTags(): Flow<List<UserTagEntity>>
}
