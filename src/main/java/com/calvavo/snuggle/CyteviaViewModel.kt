/*
 * Drives a chat screen's state from a bot repository and the signed-in user: the init block
 * launches one coroutine per source flow, and each folds its values into the shared state. The
 * user's name is both shown and passed to the bot as metadata. User answers go through respond,
 * which clears the shown messages before submitting so the responses flow refills them. A local
 * loading flag, shared between the mantra timer and the bot-loading collector, decides when submit
 * is enabled.
 */
package com.calvavo.snuggle

import app.home.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import chat.ChatLogger
import com.calvavo.core.state.BaseStateViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.cytevia.CyteviaState
import app.profile.model.DeviceIdSource
import app.profile.model.ProfileRepository
import app.result2.Loading
import app.result2.Success
import cytevia.CyteviaRepository
import cytevia.CyteviaRepository.MetaData
import cytevia.CyteviaResponse
import app.profile.model.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.cytevia.StartCyteviaChatCoroutine

@HiltViewModel
class CyteviaViewModel @Inject constructor(
    chatLogger: ChatLogger,
    private val history: ProfileRepository,
    val cyteviaBot: CyteviaRepository,
    private val session: AuthRepository,
    @JvmField val analytics: AnalyticsEvents
) : BaseStateViewModel<CyteviaState>(CyteviaState()) {

    init {
        viewModelScope.launch {
            session.getUserFlow().collectWithState { state, user ->
                val userName = user?.username ?: ""
                // A null user sends an empty name, so the bot still gets metadata.
                cyteviaBot.setInput(MetaData(userName = userName))
                state.copy(displayPic = user?.profile?.displayPic, userName = userName)
            }
        }

        // The loadingState collector writes this flag, and the mantra coroutine reads it once,
        // after its delay.
        var repoLoading = false
        viewModelScope.launch {
            val mantra = history.getSelectedMantra()
            setState { copy(mantra = Success(mantra)) }
            // The fetched mantra shows for 2500 ms. Then isLoading turns on, the mantra goes back
            // to Loading, and submit takes the flag's value at that moment.
            delay(2500)
            setState { copy(isLoading = true, mantra = Loading, isSubmitEnabled = repoLoading) }
        }

        viewModelScope.launch {
            cyteviaBot.loadingState.collectWithState { state, isLoading ->
                repoLoading = isLoading
                // Submit is enabled only if the bot reports loading and the 2500 ms phase has
                // already set isLoading. Before that phase ends, a true value here still gives
                // false.
                state.copy(isSubmitEnabled = isLoading && state.isLoading)
            }
        }

        viewModelScope.launch {
            cyteviaBot.topics.collectWithState { state, topics ->
                state.copy(topics = topics)
            }
        }

        viewModelScope.launch {
            cyteviaBot.responses.collectWithState { state, messages ->
                state.copy(messages = messages)
            }
        }

        viewModelScope.launch {
            // Only an inputType of 1 marks the input as text.
            cyteviaBot.inputs.collectWithState { state, inputMessage ->
                state.copy(inputs = inputMessage, isTextInput = inputMessage.inputType == 1)
            }
        }
    }

    fun respond(m: CyteviaResponse) {
        viewModelScope.launch {
            setState { copy(messages = emptyList()) }
            setState { copy(isTextInput = false) }
            cyteviaBot.submitResponse(m)
        }
    }

    /** Collects this flow into the state: each value is reduced with the state it meets. */
    @JvmName("collectEachWithState")
    private suspend fun <T> Flow<T>.collectWithState(reducer: (CyteviaState, T) -> CyteviaState) =
        collectWithState(this) { reducer(this, it) }

    /** The corners grid opens when it is hidden and closes when it shows. */
    fun toggleCorners(isShown: Boolean) {
        setState { copy(cornersVisible = !isShown) }
    }

    /** Typed text answers the bot's current input. */
    fun sendMessage(text: String) {
        // Answers with the id of the input held in state when the text is sent.
        respond(CyteviaResponse(currentState().inputs.id, text))
    }

    /** A response chip tapped. */
    fun onSnuggleClicked(response: CyteviaResponse) = respond(response)

    /** Lets the bot talk while the screen is started. */
    suspend fun startChat() = StartCyteviaChatCoroutine(this).invoke(viewModelScope)

    /** The help button: logged; the bot's own help nodes answer from the tree. */
    fun openHelpCenter() {
        analytics.analyticsRepository.logEvent("cytevia__help_center_clicked")
    }
}
