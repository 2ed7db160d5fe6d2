/*
 * Holds and updates the home screen's state. It starts from a fixed HomeViewState, and init then
 * launches several coroutines that fill and watch that state. Public methods change the state
 * through the base class's setState, withState and collectWithState, log analytics for taps, and
 * post chat messages after an optional delay. They also drive the chat request panel. A tap closes
 * an open panel. When the panel is closed, a FREE request type starts a chat, and a RECONNECT type
 * opens the panel only once a premium minutes wallet fetch succeeds.
 */
package com.calvavo.home

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.base.MutationInputAdapter
import app.chat3.ChatRepository
import app.chat3.ChatRequestRepository
import app.chat3.ChatRequestType
import app.event.Event
import app.home.AnalyticsEvents
import app.home.HomeChatRequestCollector
import app.home.HomeRemoteConfig
import app.home.HomeViewModelInitCoroutine
import app.home.HomeViewState
import app.home.requestChat
import app.profile.model.UserWallet
import analytics.logEvent
import app.home.ThemeRefresher
import app.navigation.Screen
import app.raltedex.AnalyticsTracker
import app.profile.model.AuthRepository as DeviceIdSource
import app.profile.model.ProfileRepository
import app.remoteconfig.RemoteConfigHolder
import app.result2.Loading
import app.ui.route.Result
import app.user2.PremiumWalletCoroutine
import app.user2.UserDataSource
import chatrequest.ChatRequestDataSource
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.home.homeViewStateCoroutine
import app.home.stateCollectCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The initial state is passed by position, so the argument order must match HomeViewState's
 * constructor. Its one ChatRequestType argument is FREE, the same value that clearChatRequest and
 * setChatRequestOpened reset to.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
        val chatRepository: ChatRequestRepository,
        val messageRepository: ChatRepository,
        val userRepository: ProfileRepository,
        val walletRepository: DeviceIdSource,
        var analytics: AnalyticsEvents,
        val homeRemoteConfig: HomeRemoteConfig,
        val resources: Resources,
        buildConfig: MutationInputAdapter,
        coreRemoteConfig: RemoteConfigHolder,
        val dialogs: AnalyticsTracker
) : BaseStateViewModel<HomeViewState>(
        HomeViewState(
                homeRemoteConfig,
                coreRemoteConfig,
                buildConfig,
                false,
                Loading,
                Loading,
                Result.Initialized(),
                null,
                false,
                false,
                null,
                "",
                "",
                null,
                false,
                null,
                "",
                false,
                false,
                false,
                Result.Initialized(),
                null,
                ChatRequestType.FREE,
                Result.Initialized(),
                false,
                Loading,
                Event(),
                Event(),
                false
        )
) {

    /**
     * The five jobs run at the same time in viewModelScope and are cancelled with it, so none of
     * them can rely on another having finished first.
     */
    init {
        viewModelScope.launch { HomeViewModelInitCoroutine(this@HomeViewModel).run() }
        viewModelScope.launch { HomeChatRequestCollector(this@HomeViewModel).run() }
        viewModelScope.launch(block = homeViewStateCoroutine)
        viewModelScope.launch { ThemeRefresher(this@HomeViewModel)() }
        viewModelScope.launch { stateCollectCoroutine() }
    }

    companion object {
        @JvmStatic
        fun trackFindMwarrior(model: HomeViewModel, key: String) {
            model.analytics.trackCtaClicked(
                    applicable = true,
                    ctaKey = key,
                    ctaTitle = "app.home.plus.findmwarrior",
                    screenName = null,
                    comingSoon = true
            )
        }
    }

    /**
     * Event Tracker
     */

    fun trackCtaClick(ctaCategory: String, dialogContext: String, destination: String?) {
        // dialogContext goes only into the metadata under "dialog_type", while destination becomes
        // screenName and may be null.
        val metadata = hashMapOf<String, String>().apply {
            put("dialog_type", dialogContext)
        }
        analytics.trackCtaClicked(
                applicable = true,
                ctaKey = ctaCategory,
                ctaTitle = "app.home",
                screenName = destination,
                comingSoon = false,
                metaData = metadata
        )
    }

    fun sendTextMessage(chatId: String, fromId: String, text: String, duration: Long?) {

        // A null duration sends at once. If the scope is cancelled during the delay, the message
        // is never created.
        viewModelScope.launch {
            duration?.let { delay(it) }
            messageRepository.createChatSessionDefault(chatId, text, fromId)
        }
    }

    /**
     * this code section deals with when user presses chat request button
     */
    fun toggleChatRequest() {
        setState {
            // This is the visibility the tap asks for, logged as the text "true" or "false". The
            // panel may not actually change yet: for example, closed plus RECONNECT logs "true"
            // but leaves the state as it is until the wallet fetch answers.
            val chatRequestOpened = !isChatRequestVisible
            val metadata = hashMapOf<String, Any>().apply {
                put("chat_request_opened", "$chatRequestOpened")
            }
            analytics.analyticsRepository.logEvent("home__chat_request_button_toggled", metadata)
            when {
                // An open panel is closed whatever the request type.
                isChatRequestVisible -> copy(isChatRequestVisible = !isChatRequestVisible)
                chatRequestType == ChatRequestType.FREE -> {
                    // requestChat runs in its own coroutine; the returned state is an unchanged
                    // copy.
                    viewModelScope.launch { requestChat() }
                    copy()
                }
                chatRequestType == ChatRequestType.RECONNECT -> {
                    fetchPremMinsWallet()
                    copy()
                }
                else -> copy()
            }
        }
    }

    fun clearChatRequest() {
        // The state read here is not used; the body only starts the coroutine.
        withState {
            viewModelScope.launch {
                (chatRepository as ChatRequestDataSource).localSource.clearChatRequests()
                // The reset runs only after the local chat requests are cleared, and it returns
                // every chat request field to its starting value.
                setState {
                    copy(
                            startConversationDetailState = Loading,
                            cancelChatRequestState = Loading,
                            cancelChatRequestResource = Result.Initialized(),
                            onGoingChatRequest = null,
                            isChatRequestVisible = false,
                            advisorForReconnection = null,
                            chatRequestType = ChatRequestType.FREE
                    )
                }
            }
        }
    }

    fun setChatRequestOpened(value: Boolean) {
        setState {
            // Both opening and closing drop the reconnect advisor and reset the type to FREE, so a
            // later toggle on a closed panel takes the FREE path.
            copy(isChatRequestVisible = value, advisorForReconnection = null, chatRequestType = ChatRequestType.FREE)
        }
    }

    /*
    * This code section attempts to fetch premium_minutes resource when user clicks on the
    * request chat button
    * */
    fun fetchPremMinsWallet() {
        viewModelScope.launch {
            // Each value the wallet flow emits goes to the reducer below with the current state as
            // receiver.
            collectWithState(flow<Result<UserWallet>> {
                    PremiumWalletCoroutine(walletRepository as UserDataSource)(this)
            }) {
                // Only Success opens the panel. An emission of Loading then Success gives hidden,
                // then visible; a Failure leaves it hidden.
                val status = it is Result.Success
                when (it) {
                    is Result.Success -> dialogs.trackWalletFetch(
                            success = true,
                            user = user,
                            wallet = it.data
                    )
                    is Result.Failure -> dialogs.trackWalletFetch(
                            success = false,
                            user = user,
                            error = it.errorResponse
                    )
                    else -> Unit
                }

                // Every emission, Loading included, is stored as the wallet resource.
                copy(
                        isChatRequestVisible = status,
                        premMinWalletResource = it
                )

            }
        }
    }

    fun updateStatus(screen: Screen?, hasComeFromNudge: Boolean? = false) {
        // hasComeFromNudge defaults to false, but an explicit null is stored as null.
        setState { copy(navigateToScreen = screen, hasComeFromNudge = hasComeFromNudge) }
    }

    /** Home data asked for again each time the screen resumes: the user's theme. */
    fun refreshHomeData() {
        // This is the same refresher that init launches, run again as a new coroutine on each
        // call.
        viewModelScope.launch { ThemeRefresher(this@HomeViewModel)() }
    }

    /** Runs one of the home screen's own actions on the state. */
    fun dispatch(action: HomeViewState.Action) = setState { action.reduce(this) }

    /** A widget or an event asks the home to show another screen or tab. */
    fun navigateTo(screen: Screen) = updateStatus(screen)
}
