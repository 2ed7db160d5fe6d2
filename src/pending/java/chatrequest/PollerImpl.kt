/*
 * Holds the adapter provider and chat request repository, and PollingCoroutine reads its
 * repository.
 */
package chatrequest

import app.adapter.enums.ScalarAdapterProvider
import app.chat3.ChatPoller
import app.chat3.ChatRequestRepository

class PollerImpl(
    val adapterProvider: ScalarAdapterProvider,
    val repository: ChatRequestRepository
) : ChatPoller
