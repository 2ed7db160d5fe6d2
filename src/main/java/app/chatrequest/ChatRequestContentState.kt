/*
 * Describes the chat-request intro content: header title, profile flag, background, CTA titles,
 * wallet colours, guideline list and reconnect flag. Most of these are resource ids with defaults.
 */
package app.chatrequest

import app.chatinfo.ChatRequestInfo
import com.calvavo.R

/**
 * Every field has a default, so ChatRequestContentState() gives the intro title, the default
 * background, both CTA titles, no wallet colours and no guidelines. The secondary constructor
 * fills these fields from differently named arguments. For example, tagColorResId becomes
 * walletContainerBackground, tagTextColorResId becomes premMinTextColor, and showVisibilityWarning
 * becomes visibleOnReconnectChatRequest.
 */
data class ChatRequestContentState(
    val introHeaderTitle: Int? = R.string.chat_req_step_intro_title,
    val shouldShowProfile: Boolean? = false,
    @JvmField val background: Int? = R.drawable.bg_chat_request_widget,
    @JvmField val stepIssuesCTATitle: Int? = R.string.button_find_m_warrior,
    val walletContainerBackground: Int? = null,
    val premMinTextColor: Int? = null,
    val stepIntroCTATitle: Int? = R.string.button_find_peer,
    val chatRequestInfo: List<ChatRequestInfo> = emptyList(),
    val visibleOnReconnectChatRequest: Boolean? = false
) {
    /** The form the chat request state builds: the reconnect header, its colours and CTAs. */
    constructor(
        guidelines: List<ChatRequestInfo>,
        titleResId: Int? = R.string.chat_req_step_intro_title,
        showHeader: Boolean? = false,
        imageResId: Int? = R.drawable.bg_chat_request_widget,
        tagIndicatorTextResId: Int? = R.string.button_find_m_warrior,
        tagColorResId: Int? = null,
        tagTextColorResId: Int? = null,
        ctaResId: Int? = R.string.button_find_peer,
        showVisibilityWarning: Boolean? = false
    ) : this(
        introHeaderTitle = titleResId,
        shouldShowProfile = showHeader,
        background = imageResId,
        stepIssuesCTATitle = tagIndicatorTextResId,
        walletContainerBackground = tagColorResId,
        premMinTextColor = tagTextColorResId,
        stepIntroCTATitle = ctaResId,
        chatRequestInfo = guidelines,
        visibleOnReconnectChatRequest = showVisibilityWarning
    )

    /** A reconnection request is the premium one: the binding shows the wallet for it. */
    val premiumState: Boolean? get() = visibleOnReconnectChatRequest
}
