package app.cytevia

import app.chat3.ChatMessage
import app.profile.model.UserMantra
import app.result2.Idle
import app.result2.Outcome
import cytevia.CyteviaInput
import cytevia.CyteviaResponse

/**
 * The bot screen: the user, the selected mantra (shown first, then back to Loading once the chat
 * starts), the bot's messages ([topics]), the answers it offers ([messages]), its current input and
 * the toolbar and corners grid flags.
 */
data class CyteviaState(
    val displayPic: String? = null,
    val userName: String = "",
    val mantra: Outcome<UserMantra?> = Idle,
    val isLoading: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val topics: List<ChatMessage> = emptyList(),
    val messages: List<CyteviaResponse> = emptyList(),
    val inputs: CyteviaInput = CyteviaInput(),
    val isTextInput: Boolean = false,
    val isToolbarExpanded: Boolean = false,
    val cornersVisible: Boolean = false,
) {
    /** The answers the bot offers now, as response chips. */
    val cyteviaResponses: List<CyteviaResponse> get() = messages

    /** The conversation so far. */
    val list: List<ChatMessage> get() = topics

    /** The chat shows once the mantra has had its time. */
    val chatVisible: Boolean get() = isLoading

    /** The bot is typing while it loads after the mantra. */
    val typingVisible: Boolean get() = isSubmitEnabled

    /** The current input (the click classes read the field). */
    @JvmField
    val input: CyteviaInput = inputs

    /** The toolbar flag (the click classes read the field). */
    @JvmField
    val isExpanded: Boolean = isToolbarExpanded
}
