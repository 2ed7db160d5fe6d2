package app.inspire

import app.block.ServerBlockUserRequest
import app.chat.state.Resource
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCall
import app.profile.model.ChatKind
import com.calvavo.jumpingmindsdata.inspire.Widget
import inspire.InspireChannelData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.apollographql.apollo3.ApolloClient as ClientConfig

/**
 * The names the inspire calls use for [InspireDataSource.api] and [InspireDataSource.graphApi].
 */
val InspireDataSource.calvaVoApi: ApiService get() = api

val InspireDataSource.calvaVoGraphApi: ClientConfig get() = graphApi

/**
 * The feed's first page for a null or blank endpoint, else the page at that endpoint, with the
 * next page's url.
 */
fun InspireDataSource.getInspirePosts(endpoint: String?): Flow<Resource<Pair<String?, List<Widget>>>> =
    flow { InspirePostsForChannel(endpoint, this@getInspirePosts)(this) }

/**
 * The channels a new post can be created in.
 */
fun InspireDataSource.fetchCreatePostChannels(): Flow<Resource<List<InspireChannelData>>> =
    flow { CreatePostChannels(this@fetchCreatePostChannels)(this) }

/**
 * Blocks the author of an entity (a post) for the given reason.
 */
suspend fun InspireDataSource.blockUser(entityId: String, reason: String, userId: String, entityType: ChatKind): Result<Unit> =
    executeApiCall {
        api.blockUser(ServerBlockUserRequest(reason = reason, entityId = entityId, entityType = entityType.value, userId = userId))
    }
