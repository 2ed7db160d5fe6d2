package app.mapping

import android.os.Build
import app.chat.state.SessionStatus
import app.chat3.ChatExtensionInfo
import app.chat3.ChatRequestType
import app.chat3.ChatSession
import app.chat3.PaymentStatus
import app.chat3.RequestState
import app.profile.model.CurrencyType
import app.profile.model.UserWallet
import app.view.util.UiConstants
import com.calvavo.datastore.models.ServerChatExtensionInfo
import com.calvavo.datastore.models.ServerChatSession
import com.calvavo.datastore.models.ServerSubscription
import payment.SubscriptionFor
import payment.SubscriptionItem
import payment.SubscriptionPriceWithWallet
import payment.SubscriptionPriceWithoutWallet
import java.util.Base64
import java.util.Locale

/**
 * What a chat extension offers (Mappers.toChatExtensionInfo of the decompiled Java, which cannot
 * compile): the plans on sale and the ongoing session. Unknown plan and session keys fall back to
 * defaults, but an unknown peer or advisor response throws.
 */
fun ServerChatExtensionInfo.toChatExtensionInfo(): ChatExtensionInfo = ChatExtensionInfo(
    subscriptions = subscriptions.map { it.toSubscriptionItem() },
    premMinsWallet = premMinWallet?.let {
        UserWallet(it.id, it.balance, CurrencyType.values().firstOrNull { type -> type.value == it.currency } ?: CurrencyType.UNKNOWN,
            it.pricePerMinute, it.minReconnectMinutesRequired, it.minExtensionMinsRequired)
    },
    ongoingSession = currentChatSession?.toOngoingSession(),
    hasUpComingSession = hasUpcomingSession
)

/** The display name is the plan's name; "12.9" a minute is shown as 12; an unknown type is 8. */
private fun ServerSubscription.toSubscriptionItem(): SubscriptionItem = SubscriptionItem(
    id = id,
    name = name,
    description = name,
    amount = amount,
    currency = currency,
    subscriptionFor = SubscriptionFor.values().firstOrNull { it.value == subscriptionFor } ?: SubscriptionFor.UNKNOWN,
    country = country,
    subscriptionType = UiConstants.eightStates().firstOrNull { UiConstants.planName(it) == subscriptionType } ?: 8,
    activationDate = null,
    expiryDate = expiryDate,
    subscriptionDuration = null,
    bestValue = bestValue,
    pricePerMinute = pricePerMin.toFloatOrNull()?.toInt(),
    subscriptionPriceWithoutWallet = subscriptionPriceWithoutWallet.let {
        SubscriptionPriceWithoutWallet(it.premiumMinsRequired, it.orderAmount, it.displayPrice)
    },
    subscriptionPriceWithWallet = subscriptionPriceWithWallet.let {
        SubscriptionPriceWithWallet(it.premiumMinsRequired, it.orderAmount, it.displayPrice)
    },
    sessionDurationInMinutes = sessionDurationInMins
)

/**
 * The session id goes out as the GraphQL node id, Base64 of "ChatSessionType:<id>". An unknown
 * status is Cancelled, an unknown type FREE, a missing or unknown extension status NONE.
 */
private fun ServerChatSession.toOngoingSession(): ChatSession {
    val rawId = "ChatSessionType:$sessionId"
    val encodedId = if (Build.VERSION.SDK_INT >= 26) {
        Base64.getEncoder().encodeToString(rawId.toByteArray(Charsets.UTF_8))
    } else {
        android.util.Base64.encodeToString(rawId.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)
    }
    val peerState = RequestState.values().firstOrNull { it.key == peerResponse }
        ?: throw IllegalStateException("Invalid key provided $peerResponse")
    val advisorState = RequestState.values().firstOrNull { it.key == advisorResponse }
        ?: throw IllegalStateException("Invalid key provided $advisorResponse")
    val extensionKey = extensionStatus?.lowercase(Locale.ROOT)
    return ChatSession(
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        sessionId = encodedId,
        status = SessionStatus.values().firstOrNull { it.key == status } ?: SessionStatus.Cancelled,
        peerResponseType = peerState,
        advisorResponseType = advisorState,
        extensionStatus = PaymentStatus.values().firstOrNull { it.key == extensionKey } ?: PaymentStatus.NONE,
        extensionEnabled = extensionEnabled,
        chatDuration = chatDuration,
        connectionId = connectionId,
        isPaid = isPaid,
        sessionTypeFromChatRequest = ChatRequestType.values().firstOrNull { it.key == type } ?: ChatRequestType.FREE,
        sessionStartTime = startTime
    )
}
