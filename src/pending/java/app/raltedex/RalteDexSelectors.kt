package app.raltedex

import kotlin.reflect.KProperty

// The chat fragment hands these selectors to its view model's observers as `X.INSTANCE`.

/** A selector that already is a function of the state (property references, selector objects). */
val <P, R> ((P) -> R).INSTANCE: (P) -> R get() = this

val MessagesPropertyReference.INSTANCE: (RalteDexState) -> Any? get() = { this[it] }
val FirstMessageAccessor.INSTANCE: (RalteDexViewState) -> String? get() = { this[it] }
val DeleteConversationAccessor.INSTANCE: (RalteDexState) -> Any get() = { get(it) }
val EndConversationDetailAccessor.INSTANCE: (RalteDexViewState) -> Any get() = { this[it] }
val ExtendChatInfoResProperty.INSTANCE: (RalteDexState) -> Any? get() = get
val ExtendChatResourcePropertyReference.INSTANCE: (RalteDexState) -> Any? get() = { this[it] }
val IsChatByAdvisorAccessor.INSTANCE: (RalteDexViewState) -> Boolean get() = { this[it] }
val LastTypedMessagePropertyReference.INSTANCE: (RalteDexState) -> String? get() = { this[it] }
val OrderCreatedForExtensionPaymentAccessor.INSTANCE: (RalteDexState) -> Any? get() = { get(it) }
val ShouldDisableSwipeProperty.INSTANCE: (RalteDexState) -> Boolean? get() = get
val TotalDurationProperty.INSTANCE: (RalteDexState) -> Int? get() = get
val UpComingSessionDurationAccessor.INSTANCE: (RalteDexViewState) -> Float? get() = { this[it] }
val UpdateStateAfterExtensionSuccessfulAccessor.INSTANCE: (RalteDexViewState) -> Boolean get() = { this[it] }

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

object SendFeedbackGetter {
    val INSTANCE = FeedbackViewState::sendFeedback
}
