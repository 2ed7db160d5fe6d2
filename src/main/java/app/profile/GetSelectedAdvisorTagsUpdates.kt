/*
 * Passes each update of the locally stored selected advisor tags to the caller's collector,
 * converted from entities to UserTag lists.
 */
package app.profile

import app.profile.model.UserTag
import kotlinx.coroutines.flow.FlowCollector

class GetSelectedAdvisorTagsUpdates (
    private val repository: ProfileDataSource
) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<UserTag>?>) {
        repository.localStore.getSelectedAdvisorTags().collect(
            UserTagMappingCollector(flowCollector)
        )
    }
}
