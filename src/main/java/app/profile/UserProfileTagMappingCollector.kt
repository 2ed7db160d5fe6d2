/*
 * Wraps a collector of UserTag lists so it can receive UserTagEntity lists, converting each entity
 * with toUserTag and passing null straight through.
 */
package app.profile

import app.util.toUserTag
import com.calvavo.datastore.profile.UserTagEntity
import kotlinx.coroutines.flow.FlowCollector

class UserProfileTagMappingCollector(private val upstream: FlowCollector<List<UserTag>?>)
    : FlowCollector<List<UserTagEntity>?> {
    override suspend fun emit(value: List<UserTagEntity>?) {
        upstream.emit(value?.map { it.toUserTag() })
    }
}
