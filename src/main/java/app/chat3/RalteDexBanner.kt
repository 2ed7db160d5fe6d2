/*
 * Pairs a conversation with an optional banner type, content and connection id.
 */
package app.chat3

data class RalteDexBanner(
    val conversationId: String,
    val bannerType: BannerType?,
    val content: String?,
    val connectionId: String?
)
