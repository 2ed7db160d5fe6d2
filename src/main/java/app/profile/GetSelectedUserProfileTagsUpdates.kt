/*
 * Passes each update of the locally stored selected profile tags to the caller's collector as
 * UserTag lists.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector

class GetSelectedUserProfileTagsUpdates (
    private val repository: ProfileDataSource
) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<UserTag>?>) {
        repository.localStore.getSelectedUserProfileTags().collect(
            UserProfileTagMappingCollector(flowCollector)
        )
    }
}
