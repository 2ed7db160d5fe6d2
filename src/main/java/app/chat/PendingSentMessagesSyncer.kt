/*
 * Sends locally stored outgoing chat messages and system messages through the repository and
 * writes each outcome back to the DAO as a status string. Starting registers a connectivity
 * receiver and collects two DAO flows. Each new latest chat message is either sent right away or,
 * when offline, marked failed, and a sweep over all pending messages is scheduled two minutes
 * later. Regaining connectivity starts the same sweep at once. The only mutable state is syncJob,
 * changed under a lock so that at most one delayed sweep is waiting at a time.
 */
package app.chat

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.adapter.enums.ScalarAdapterProvider
import beldaza.BeldaZaRepository
import app.navigation.CoroutineAppStartListener
import app.network.Result
import app.chat.toSystemMessage
import app.view.isNetworkAvailable
import app.view.util.isRetryable
import app.mapping.toChatMessage
import com.calvavo.datastore.chat.ChatMessageEntity
import com.calvavo.datastore.chat.SystemMessageEntity
import com.calvavo.datastore.network.ConnectivityReceiver
import app.chat3.ChatFailureException
import app.chat3.InvalidInputException
import app.chat3.ServiceException
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class PendingSentMessagesSyncer(
    private val context: Context,
    scalarAdapterProvider: ScalarAdapterProvider,
    private val chatDao: ChatDao,
    private val beldaZaRepository: BeldaZaRepository
) :
    ConnectivityReceiver.ConnectivityListener, CoroutineAppStartListener(scalarAdapterProvider) {

    /**
     * Delayed retry sweep; it is replaced and cancelled each time another offline failure is
     * recorded.
     */
    private var syncJob: Job? = null
    /**
     * SupervisorJob keeps a failure in one collector or sweep from cancelling the other children
     * of this scope.
     */
    private val scope2 = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Launched in GlobalScope rather than scope2, so this sweep is not tied to scope2's
        // lifetime.
        if (isConnected) GlobalScope.launch(Dispatchers.IO) { handleUnSyncedMessagesFailedDueToNetwork() }
    }

    override suspend fun awaitStart() {
        context.registerReceiver(
            ConnectivityReceiver(),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        // Callbacks reach onConnectivityChanged only after this assignment, so
        // connectivity-triggered sweeps begin only once awaitStart has run.
        ConnectivityReceiver.listener = this
        scope2.launch {
            // Null emissions, meaning there is no latest message, are dropped before reaching the
            // collector.
            chatDao.observeLatestMessage().filterNotNull().collect(ChatEntityCollector())
        }
        scope2.launch {
            // This flow is not null-filtered; SystemMessageCollector skips nulls itself.
            chatDao.observeLatestSystemMessage().collect(SystemMessageCollector())
        }
    }

    private suspend fun handleUnSyncedMessagesFailedDueToNetwork() {
        // Messages are handled one after another, so when offline each one records a failure and
        // restarts the two-minute timer.
        chatDao.getPendingMessages().filterNotNull().forEach { unSyncedMessage ->
            handleUnSyncedMessages(unSyncedMessage)
        }
    }

    private suspend fun handleUnSyncedMessages(chatMessageEntity: ChatMessageEntity) {
        if (isNetworkAvailable(context)) {
            triggerSendMessage(chatMessageEntity)
        } else {
            // Example: retry 1 with isRetryable false gives FAILED_DUE_TO_NETWORK and retry 2;
            // with true it gives FAILED_AFTER_RETRY and retry stays 1.
            val retryable = chatMessageEntity.isRetryable()
            // createdAt is reset to the current time on every offline failure.
            chatDao.updateChatMessageStatusAndCreatedAt(
                id = chatMessageEntity.id,
                messageStatus = if (retryable) "FAILED_AFTER_RETRY" else "FAILED_DUE_TO_NETWORK",
                retry = if (!retryable) chatMessageEntity.retry + 1 else chatMessageEntity.retry,
                createdAt = Instant.now()
            )
            // Retry the pending messages after two minutes, restarting any earlier scheduled retry
            synchronized(this) {
                // Cancelling first means repeated failures push the sweep later instead of
                // stacking several sweeps.
                syncJob?.cancel()
                syncJob = scope2.launch {
                    if (!isActive) return@launch
                    // Two minutes, that is 120000 ms.
                    delay(2 * 60 * 1000)
                    handleUnSyncedMessagesFailedDueToNetwork()
                }
            }
        }
    }

    private suspend fun triggerSendMessage(chatMessageEntity: ChatMessageEntity) {
        // The entity is mapped to the repository's message type, and the returned Result decides
        // which DAO update runs.
        when (val sendMessage = beldaZaRepository.sendMessage(chatMessageEntity.toChatMessage())) {
            is Result.Success -> sendMessage.data.let { chatMessage ->
                chatDao.updateChatMessageStatusAndCreatedAt(
                    id = chatMessageEntity.id,
                    messageStatus = "SENT",
                    beldaZaId = chatMessage.beldaZaId,
                    createdAt = chatMessage.createdAt
                )
            }

            is Result.Failure -> when (val exception = sendMessage.exception) {
                is ChatFailureException -> {
                    // The retry count is left unchanged here.
                    chatDao.updateChatMessageEngineState(
                        id = chatMessageEntity.id,
                        messageStatus = "FAILED_PROFANITY",
                        beldaZaId = chatMessageEntity.beldaZaId,
                        retry = chatMessageEntity.retry
                    )
                }

                is InvalidInputException, is ServiceException -> {
                    // Uses the same status and retry mapping as the offline branch, but leaves
                    // createdAt untouched.
                    val retryable = chatMessageEntity.isRetryable()
                    chatDao.updateMessageRetryStatus(
                        chatMessageEntity.id,
                        if (retryable) "FAILED_AFTER_RETRY" else "FAILED_DUE_TO_NETWORK",
                        if (retryable) chatMessageEntity.retry else chatMessageEntity.retry + 1,
                        chatMessageEntity.beldaZaId
                    )
                }

                else -> {
                    // Any other exception, or none at all, ends up here.
                    exception?.printStackTrace()
                    // At exactly 3 retries the message is marked FAILED_AFTER_RETRY whatever
                    // isRetryable returns, and 0 is passed where the other calls pass
                    // beldaZaId.
                    if (chatMessageEntity.retry == 3) {
                        chatDao.updateMessageRetryStatus(
                            chatMessageEntity.id,
                            "FAILED_AFTER_RETRY",
                            chatMessageEntity.retry,
                            0
                        )
                    } else {
                        // The same mapping as above, except that the non-retryable status here is
                        // FAILED_UNKNOWN.
                        val retryable = chatMessageEntity.isRetryable()
                        chatDao.updateMessageRetryStatus(
                            chatMessageEntity.id,
                            if (retryable) "FAILED_AFTER_RETRY" else "FAILED_UNKNOWN",
                            if (retryable) chatMessageEntity.retry else chatMessageEntity.retry + 1,
                            chatMessageEntity.beldaZaId
                        )
                    }
                }
            }
        }
    }

    /**
     * Flow collection is sequential, so the next latest message waits until the current send or
     * status update has finished.
     */
    private inner class ChatEntityCollector : FlowCollector<ChatMessageEntity> {
        override suspend fun emit(value: ChatMessageEntity) {
            handleUnSyncedMessages(value)
        }
    }

    /**
     * Sends each new system message once and records SENT or FAILED_UNKNOWN for it, with no retry
     * scheduling.
     */
    private inner class SystemMessageCollector : FlowCollector<SystemMessageEntity?> {
        override suspend fun emit(value: SystemMessageEntity?) {
            // A null latest system message is ignored.
            value ?: return
            value.toSystemMessage().run {
                when (val systemMessage = beldaZaRepository.sendSystemMessage(this)) {
                    is Result.Success -> chatDao.updateMessageText(
                        value.id, "SENT"
                    )

                    is Result.Failure -> {
                        // The failure is only logged, and the status update below runs whatever
                        // the exception was.
                        systemMessage.exception?.printStackTrace()
                        chatDao.updateMessageText(
                            value.id, "FAILED_UNKNOWN"
                        )
                    }
                }
            }
        }
    }
}
