/*
 * Keeps a local notification store in step with the server and serves notifications from it. A
 * refresh fetches with retry, upserts the results as entities, and waits for a pruning job bounded
 * by a remote-config count before returning models. Failures are logged and passed back. The flow
 * call hands off to a helper coroutine, and mark-all-read goes to the DAO.
 */
package app.notification

import ui.logCrashlyticsException
import app.chat.state.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import app.chat3.NotificationSource
import chatrequest.ChatRequestDataSource
import app.network.Result
import app.network2.ApiService
import app.network3.executeApiCallWithRetry
import app.notifications.model.Notification
import app.remoteconfig.RemoteConfigManager2
import com.calvavo.datastore.notification.NotificationEntity
import java.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class NotificationRepository @Inject constructor(
    val localStore: NotificationDao,
    chatRequestDataSource: ChatRequestDataSource,
    val calvaVoApi: ApiService,
    var remoteConfigManager: RemoteConfigManager2
) : NotificationSource {

    suspend fun refreshNotifications(): Result<List<Notification>> {
        when (val result = executeApiCallWithRetry {
            calvaVoApi.getNotifications()
        }) {
            is Result.Success -> {
                // remoteIds is filled in server order as a side effect of map and then handed to
                // the pruning job along with the history count.
                val remoteIds = mutableListOf<String>()
                val entities = result.data.map {
                    remoteIds.add(it.id)
                    // Instant.parse needs ISO-8601 instant text and throws on anything else, which
                    // would end the refresh before any upsert.
                    NotificationEntity(
                        it.id,
                        it.title,
                        it.body,
                        it.chatRequestId,
                        it.isActionable,
                        it.isPeerNewToCommunity,
                        Instant.parse(it.createdAt),
                        Instant.parse(it.modifiedAt),
                        peerCreatedAt = it.peer?.createdAt
                    )
                }
                localStore.upsertAll(entities)

                val historyItemsCount =
                    remoteConfigManager.getLong("notifications__history_items_count")
                // coroutineScope returns only after the launched job finishes, so the result comes
                // back after pruning, and an exception thrown during pruning propagates out of
                // refreshNotifications.
                coroutineScope {
                    launch {
                        ClearOldNotificationsCoroutine(
                            this@NotificationRepository,
                            historyItemsCount,
                            remoteIds
                        )()
                    }
                }
                return Result.Success(entities.map {
                    it.toModel()
                })
            }
            is Result.Failure -> {
                logCrashlyticsException(
                    result.exception,
                    "Error refreshing notifications from server"
                )
                return result
            }
            else -> {
                // Any other Result kind becomes a Failure wrapping an IllegalStateException.
                return Result.Failure(IllegalStateException("No notifications result"))
            }
        }
    }

    override fun getNotifications(): Flow<Resource<List<Notification>>> =
        flow { GetAndRefreshNotificationsCoroutine(this@NotificationRepository)(this) }

    override suspend fun markAllRead() = localStore.markAllRead()
}
