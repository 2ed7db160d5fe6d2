package chatscreen

import app.raltedex.fetchConversationDetails
import com.calvavo.raltedex.RalteDexViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the screen's conversation again ([conversationId] is the view model's own);
 * [showWalletUpdate] is passed on as the fetch's refresh flag.
 */
@Suppress("UNUSED_PARAMETER")
fun UpdateConversationCoroutine(
    showWalletUpdate: Boolean,
    viewModel: RalteDexViewModel,
    conversationId: String
): suspend CoroutineScope.() -> Unit = { fetchConversationDetails(viewModel, showWalletUpdate) }
