/*
 * Advisor summary in which every field is nullable, defaulting to null, except isBlackListed,
 * which defaults to false.
 */
package app.chat3

data class ChatWithAdvisor(
    val id: String? = null,
    val username: String? = null,
    val displayPic: String? = null,
    val objectId: String? = null,
    val createdAt: String? = null,
    val isBlackListed:Boolean? = false
)
