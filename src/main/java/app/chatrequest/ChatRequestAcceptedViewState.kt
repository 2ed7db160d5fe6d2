/*
 * Display values for the accepted-request view. @JvmField exposes four of them to Java as plain
 * fields.
 */
package app.chatrequest

data class ChatRequestAcceptedViewState (
    @JvmField val mwarriorUsername: String? = null,
    @JvmField val profileMatch: String? = null,
    val chats: Int? = null,
    val tag: String? = null,
    @JvmField val chatAcceptedDesc1: String? = null,
    @JvmField val chatAcceptedDesc2: String? = null
)
