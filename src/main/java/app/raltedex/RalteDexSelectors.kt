/*
 * Gives named selector types an INSTANCE that is a property reference into the chat screen's
 * state, so an observer can take X.INSTANCE as a function from a state to one of its values. Most
 * types get it from an extension getter that never reads its receiver, while the objects at the
 * end store it once as a field. Several names lead to the same property.
 */
package app.raltedex

// The chat fragment hands these selectors to its view model's observers as `X.INSTANCE`.

/** A selector that already is a function of the state (property references, selector objects). */
val <P, R> ((P) -> R).INSTANCE: (P) -> R get() = this

/**
 * The receiver only chooses which property is returned; the getter does not look at it.
 */
val AdvisorTypingAccessor.INSTANCE get() = RalteDexViewState::isAdvisorTyping
val MessagesPropertyReference.INSTANCE get() = RalteDexViewState::messages
val FirstMessageAccessor.INSTANCE get() = RalteDexViewState::firstMessageToStartConversation
val DeleteConversationAccessor.INSTANCE get() = RalteDexViewState::deleteConversation
val EndConversationDetailAccessor.INSTANCE get() = RalteDexViewState::endConversationDetail
val ExtendChatInfoResProperty.INSTANCE get() = RalteDexViewState::extendChatInfoRes
val ExtendChatResourcePropertyReference.INSTANCE get() = RalteDexViewState::extendChatResource
/**
 * isChatByAdvisor is the extension that reads isPeerExtensionActive, and IsChatByAdvisorProperty
 * below gives the same reference.
 */
val IsChatByAdvisorAccessor.INSTANCE get() = RalteDexViewState::isChatByAdvisor
val LastTypedMessagePropertyReference.INSTANCE get() = RalteDexViewState::lastTypedMessage
val OrderCreatedForExtensionPaymentAccessor.INSTANCE get() = RalteDexViewState::orderCreatedForExtensionPayment
val ShouldDisableSwipeProperty.INSTANCE get() = RalteDexViewState::shouldDisableSwipeToRefresh
/**
 * totalDurationAfterExtension is a renaming extension over totalTimeLeftMinutes, so this and
 * TotalDurationAfterExtensionRef give the same value.
 */
val TotalDurationProperty.INSTANCE get() = RalteDexViewState::totalDurationAfterExtension
val UpComingSessionDurationAccessor.INSTANCE get() = RalteDexViewState::upComingSessionDuration
val UpdateStateAfterExtensionSuccessfulAccessor.INSTANCE get() = RalteDexViewState::updateStateAfterExtensionSuccessful
val ConversationDetailProperty.INSTANCE get() = RalteDexViewState::conversationDetail
val ConversationProperty.INSTANCE get() = RalteDexViewState::conversation
/**
 * Same property as ConversationProperty.
 */
val ConversationProperty2.INSTANCE get() = RalteDexViewState::conversation
val CreateOrderResourceProperty.INSTANCE get() = RalteDexViewState::createOrderResource
val IsChatByAdvisorProperty.INSTANCE get() = RalteDexViewState::isChatByAdvisor
val NudgesShownProperty.INSTANCE get() = RalteDexViewState::ralteDexOnboardingNudgesShown
val PreferMwarriorResourceProperty.INSTANCE get() = RalteDexViewState::preferMwarriorResource
val ReportUserProperty.INSTANCE get() = RalteDexViewState::reportUser
val ShouldOpenKeyboardProperty.INSTANCE get() = RalteDexViewState::shouldOpenKeyboard
val ShowFeedbackScreenProperty.INSTANCE get() = RalteDexViewState::showFeedbackScreen
val ShowFeedbackScreenProperty2.INSTANCE get() = RalteDexViewState::showFeedbackScreen
val UserProperty.INSTANCE get() = RalteDexViewState::user
val AdvisorAvailabilityRef.INSTANCE get() = RalteDexViewState::advisorAvailabilityResource
/**
 * Reads isExtensionEligible, which can be null, so observers get a nullable Boolean.
 */
val ShouldShowExtensionNudgeRef.INSTANCE get() = RalteDexViewState::shouldShowextensionEnabledNudge
val TotalDurationAfterExtensionRef.INSTANCE get() = RalteDexViewState::totalDurationAfterExtension

/**
 * These objects hold the reference in a stored val, set when the object is first initialized.
 */
object BannerViewStateProperty {
    val INSTANCE = RalteDexViewState::ralteDexBannerViewState
}

object BlockUserProperty {
    val INSTANCE = RalteDexViewState::blockUser
}

object ConversationDetailGetter {
    val INSTANCE = RalteDexViewState::conversationDetail
}

object FetchMessageHistoryResultProperty {
    val INSTANCE = RalteDexViewState::fetchMessageHistoryResult
}

object UserProperty2 {
    val INSTANCE = RalteDexViewState::user
}

object UserProfileResultProperty {
    val INSTANCE = RalteDexViewState::raltedexUserProfileResult
}

/**
 * Reads FeedbackViewState, not the chat state, so it fits only observers of that state.
 */
object SendFeedbackGetter {
    val INSTANCE = FeedbackViewState::sendFeedback
}

/**
 * Same property as ReportUserProperty's INSTANCE.
 */
object ReportUserResultProperty {
    val INSTANCE = RalteDexViewState::reportUser
}
