package app.chatrequest

/**
 * Every field defaults to null; acceptedState never sets chats or tag.
 */
data class ChatRequestAcceptedViewState (
    val mwarriorUsername: String? = null,
    val profileMatch: String? = null,
    val chats: Int? = null,
    val tag: String? = null,
    val chatAcceptedDesc1: String? = null,
    val chatAcceptedDesc2: String? = null
)
