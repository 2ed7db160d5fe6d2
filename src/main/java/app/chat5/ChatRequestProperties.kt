package app.chat5

import app.chatrequest.ChatRequestViewState
import app.home.HomeViewState

/** Whether the premium-minutes wallet covers a reconnection. */
val HasEnoughBalanceProperty = HomeViewState::hasSufficientWallet

/** The premium-minutes balance shown on the reconnect intro. */
val PremMinsBalanceProperty = HomeViewState::walletAmount

val AvailableErrorStateProperty = ChatRequestViewState::chatRequestAvailableErrorState

val ChatRequestTypeProperty = ChatRequestViewState::chatRequestType

val UserProperty = ChatRequestViewState::user
