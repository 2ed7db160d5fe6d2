package app.raltedex

import app.ui.route.Result

// The screen's helpers read these parts of the state under the names below.

/** [RalteDexViewState.bannerViewState] */
val RalteDexViewState.chatExtensionViewState: ChatExtensionBannerViewState? get() = bannerViewState

/** [RalteDexViewState.isPeerExtensionActive]: the signed-in user is this chat's advisor. */
val RalteDexViewState.isChatByAdvisor: Boolean get() = isPeerExtensionActive

/** The conversation is over (ended, timed out or archived). */
val RalteDexViewState.hasConversationEnded: Boolean get() = conversation?.isClosed == true

/** [RalteDexViewState.upcomingSessionMinutes] */
val RalteDexViewState.upComingSessionDuration: Float? get() = upcomingSessionMinutes

/** [RalteDexViewState.totalTimeLeftMinutes] */
val RalteDexViewState.totalDurationAfterExtension: Int? get() = totalTimeLeftMinutes

/** [RalteDexViewState.isExtensionEligible] */
val RalteDexViewState.shouldShowextensionEnabledNudge: Boolean? get() = isExtensionEligible

/** [RalteDexViewState.isOrderPaid] */
val RalteDexViewState.updateStateAfterExtensionSuccessful: Boolean get() = isOrderPaid

/** The name of the other person in this chat (empty user or conversation: null). */
val RalteDexViewState.userName: String?
    get() = user?.let { conversation?.getPeerFor(it.userId)?.username }

/** A request still running. */
fun Result<*>.isLoading(): Boolean = this is Result.Loading

/** A chat message's text. */
val app.chat3.ChatMessage.messageText: String get() = message
