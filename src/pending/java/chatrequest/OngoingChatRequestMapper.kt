/*
 * Adapts entity emissions for a ChatRequest collector: null entities pass through as null, and
 * others are converted with h_2.m before they are emitted upstream.
 */
package chatrequest

import app.chat3.ChatRequest
import com.calvavo.datastore.chat.chatrequest.ChatRequestEntity
import com.razorpay.h_2
import kotlinx.coroutines.flow.FlowCollector

class OngoingChatRequestMapper(private val upstream: FlowCollector<ChatRequest?>) :
    FlowCollector<ChatRequestEntity?> {
    override suspend fun emit(value: ChatRequestEntity?) {
        val chatRequest: ChatRequest? = if (value != null) h_2.m(value) else null
        upstream.emit(chatRequest)
    }
}
