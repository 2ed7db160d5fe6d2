/*
 * When a sticker URL is picked, it logs a click event with the URL and the conversation params,
 * then creates a chat session of type "Sticker" for that URL.
 */
package app.raltedex

import android.app.Dialog
import androidx.lifecycle.viewModelScope
import com.calvavo.raltedex.RalteDexFragment
import kotlinx.coroutines.launch

class StickerSelectLambda(
    val fragment: RalteDexFragment,
    val dialog: Dialog
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val viewModel = fragment.viewModel
        // The state is read once before the launch, so the coroutine uses this snapshot even if
        // the state changes meanwhile.
        viewModel.state().let { state ->
            viewModel.viewModelScope.launch {
                val userActionTracker = viewModel.userActionTracker
                val eventName = "sticker_clicked_event"
                val stickerUrl = it
                val deferred = HashMap<String, Any>()
                deferred["raltedex__sticker_url"] = stickerUrl
                deferred.putAll(userActionTracker.conversationParams(state.conversation))

                userActionTracker.analyticsRepository.logEvent(eventName, deferred)
                // With no conversation, connectionId is passed as null.
                viewModel.repository.createChatSession(viewModel.conversationId, state.conversation?.connectionId, "Sticker", it)
            }
        }
        // launch does not wait, so the dialog closes before logging and session creation finish.
        dialog.dismiss()
    }
}
