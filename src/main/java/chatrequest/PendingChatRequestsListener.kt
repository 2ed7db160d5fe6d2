/*
 * Watches the ongoing chat request while the app is on screen and, on the first request whose
 * status is Initiated, starts ChatRequestStatusSyncService with that request's id and stops
 * watching. Appearing launches a coroutine that filters repository.ongoingChatRequest() through
 * PendingRequestFlow, passes it through adapted() and hands it to PendingRequestCollector.
 * Disappearing cancels that coroutine.
 */
package chatrequest

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import app.adapter.enums.ScalarAdapterProvider
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.flow.adapted
import app.navigation.ScreenVisibilityListener
import com.calvavo.datastore.chat.chatrequest.ChatRequestStatusSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PendingChatRequestsListener(
    private val context: Context,
    private val repository: ChatRequestDataSource,
    adapterProvider: ScalarAdapterProvider
) : ScreenVisibilityListener {

    /**
     * SupervisorJob means a failed collection does not cancel this scope, so a later appearance
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    override fun onApplicationAppearedOnScreen() {
        // Cancels any earlier collection so two never run at once.
        job?.cancel()
        job = scope.launch {
            repository.ongoingChatRequest()
                .asPendingRequestFlow()
                .adapted()
                .collect(PendingRequestCollector(this, this@PendingChatRequestsListener))
        }
    }

    override fun onApplicationDisappearedFromScreen() {
        job?.cancel()
    }

    class PendingRequestFlow(private val source: Flow<ChatRequest?>): Flow<ChatRequest?> {
        override suspend fun collect(collector: FlowCollector<ChatRequest?>) {
            source.collect {
                // Nulls and requests in any other status are dropped.
                if (it?.status == SessionStatus.Initiated) {
                    collector.emit(it)
                }
            }
        }
    }

    class PendingRequestCollector(
        private val scope: CoroutineScope,
        private val listener: PendingChatRequestsListener
    ) : FlowCollector<ChatRequest?> {

        /**
         * The scope is the launching coroutine's own, so cancelling it ends the collection. The
         * lines after it still run because nothing suspends before the service is started.
         */
        override suspend fun emit(value: ChatRequest?) {
            // cancel the collecting coroutine after the first pending request
            scope.cancel("pending chat request received for id : ${value!!.requestId}")
            val pendingRequestId = value.requestId
            Intent(listener.context, ChatRequestStatusSyncService::class.java)
                .apply { putExtra("KEY_REQUEST_ID", pendingRequestId) }
                .also {
                    // From API 26 a service started while the app may be in the background must be
                    // a foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(listener.context, it)
                    } else {
                        listener.context.startService(it)
                    }
                }
        }
    }

    private fun Flow<ChatRequest?>.asPendingRequestFlow() : PendingRequestFlow {
        return PendingRequestFlow(this)
    }
}
