/*
 * Holds the home screen's whole state as one immutable snapshot: constructor fields carry
 * configuration, request outcomes and loaded resources, and the body derives flags and texts from
 * them. Each body property is computed once when an instance is built, so every copy call
 * recomputes all of them from the new fields. The two Action objects turn one snapshot into the
 * next through reduce, each changing a single field with copy.
 */
package app.home

import app.base.MutationInputAdapter
import app.chat.state.Resource
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ConversationDetail
import app.navigation.Screen
import app.profile.model.User2
import app.profile.model.UserCohort
import app.profile.model.UserCohortData
import app.profile.model.UserTheme
import app.profile.model.UserWallet
import app.remoteconfig.RemoteConfigHolder
import app.result2.Outcome
import app.user.BaseUser
import app.ui.route.Result as ResourceV2

data class HomeViewState(
    val homeRemoteConfig: HomeRemoteConfig,
    val coreRemoteConfig: RemoteConfigHolder,
    val buildInfo: MutationInputAdapter,
    val showLoader: Boolean,
    val startConversationDetailState: Outcome<ConversationDetail>,
    val cancelChatRequestState: Outcome<Unit>,
    val cancelChatRequestResource: ResourceV2<String?>,
    val onGoingChatRequest: ChatRequest?,
    @JvmField val isChatRequestVisible: Boolean,
    val skipChatRequestToIssues: Boolean,
    val navigateToScreen: Screen?,
    val userFeelingId: String,
    val userIssueTagId: String,
    val theme: UserTheme?,
    val isDeepLinkProcessed: Boolean,
    val user: User2?,
    val timeElapsed: String,
    val peerNotFound: Boolean,
    val shouldRemoveContainer: Boolean,
    val shouldResetChatRequestState: Boolean,
    val conversationDetailsResource: ResourceV2<ConversationDetail>,
    val advisorForReconnection: BaseUser?,
    @JvmField val chatRequestType: ChatRequestType?,
    val premMinWalletResource: ResourceV2<UserWallet>,
    val shouldNavigateToPayment: Boolean,
    val userDetailResource: Outcome<User2>,
    val cohortDataResource: Resource<UserCohortData>,
    val updateCohortResource: Resource<UserCohort>,
    val hasComeFromNudge: Boolean?,
) {

    val hasOnGoingChatRequest: Boolean =
        onGoingChatRequest != null

    /**
     * True for every state except Loading, so a success and a failure both count.
     */
    val hasCancelChatRequestResource: Boolean =
        cancelChatRequestResource !is ResourceV2.Loading

    /**
     * Only a Success with non-null data and balance yields the balance; Loading or any other state
     * gives 0f.
     */
    val walletAmount: Float =
        (premMinWalletResource as? ResourceV2.Success)?.data?.balance ?: 0f

    /**
     * A getter rather than a stored value, so it is read again on each access; null unless the
     * wallet resource succeeded with a minimum set.
     */
    private val minReconnectMinutes: Float?
        get() {
            return (premMinWalletResource as? ResourceV2.Success)?.data?.minReconnectMinutesRequired?.toFloat()
        }

    private val pricePerMinuteFloat: Float?
        get() {
            return (premMinWalletResource as? ResourceV2.Success)?.data?.pricePerMinute?.toFloat()
        }

    /**
     * False when the minimum is unknown; balance 12 against minimum 10 gives true, and equality
     * also counts. walletAmount must stay declared above, since body properties initialize in
     * order and it would otherwise still read as 0f here.
     */
    @JvmField val hasSufficientWallet: Boolean =
        minReconnectMinutes?.let { minMinutes ->
            walletAmount >= minMinutes
        } ?: false

    /**
     * Null when the minimum is unknown, otherwise the gap times the per-minute price, falling back
     * to 2f when no price is given. Example: minimum 10, balance 4, price 3 gives 18; a balance
     * above the minimum gives a negative value.
     */
    val walletShortfall: Float? =
        minReconnectMinutes?.let { minMinutes ->
            (minMinutes - walletAmount) * (pricePerMinuteFloat ?: 2f)
        }

    /**
     * Looked up in remote config whenever an instance is constructed, which includes every copy.
     */
    val chatRequestExistsError: String =
        homeRemoteConfig.remoteConfigManager.getString("home__chat_request_exists_error")

    /**
     * A null user counts as not flagged.
     */
    val isUserFlagged: Boolean =
        user?.isBlackListed ?: false

    /**
     * The cohort resource is checked with isLoading and the wallet resource with an is-check,
     * because the two use different resource types.
     */
    @JvmField val hasPendingResources: Boolean =
        cohortDataResource.isLoading() || premMinWalletResource is ResourceV2.Loading

    // True while chat requests are under maintenance, the user is blacklisted, or cohort or wallet data is loading
    @JvmField val hasPendingNavigation: Boolean = (homeRemoteConfig.isChatRequestUnderMaintenance() || isUserFlagged || hasPendingResources)

    val emailUsText: String =
        coreRemoteConfig.remoteConfigManager.getString("email_us")

    val emailUsSubject: String =
        coreRemoteConfig.remoteConfigManager.getString("email_us_subject")

    val emailUsBody: String =
        coreRemoteConfig.remoteConfigManager.getString("email_us_body")

    val appVersion: String =
        "2.2.6-2020601"

    val userDisplayName: String? = user?.username

    /** What the home screen asks of its state through the view model's dispatch. */
    sealed class Action {
        /**
         * Returns the next snapshot; the implementations here build it with copy, so the state
         * passed in is not modified.
         */
        abstract fun reduce(state: HomeViewState): HomeViewState

        /** Back from another tab: the navigation observer selects the home tab. */
        object GoHomeTab : Action() {
            override fun reduce(state: HomeViewState) = state.copy(navigateToScreen = Screen.Home)
        }

        /** The jm://home?show=1 link opened the request once; later views don't open it again. */
        object UpdateDeepLinkStatus : Action() {
            override fun reduce(state: HomeViewState) = state.copy(isDeepLinkProcessed = true)
        }
    }
}
