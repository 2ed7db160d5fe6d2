/*
 * Holds an immutable snapshot of the conversation screens' state, as lists wrapped in loading,
 * success or failure results. Its flags are computed once when an instance is built, from those
 * lists and from remote config. A data class copy builds a new instance, so the flags are computed
 * again and the config keys are read again.
 */
package app.conversations

import app.chat.state.Resource
import app.chat3.AdvisorChatSummary
import app.chat3.ChatRequest
import app.chat3.ConversationDetail
import app.home.HomeRemoteConfig
import app.notifications.model.Notification2
import app.ui.route.Result as ResourceV2
import kotlinx.coroutines.Job

data class ConversationListViewState(
    val homeRemoteConfig: HomeRemoteConfig,
    val userId: String?,
    val shouldShowAdvisorTab: Boolean?,
    val conversations: Resource<List<ConversationDetail>>,
    val userConversationDetailsList: ResourceV2<List<ConversationDetail>>,
    val advisorConversationDetailsList: ResourceV2<List<ConversationDetail>>,
    val preferAdvisorsList: ResourceV2<List<AdvisorChatSummary>>,
    val availableChatRequests: ResourceV2<List<ChatRequest>>,
    val notifications: Resource<List<Notification2>>,
    val respondToRequestState: ResourceV2<ChatRequest>,
    val isChatRequestAccepted: Boolean,
    val pollingJob: Job?
) {
    /**
     * These are plain properties and not getters, so they reflect the lists this instance was
     * built with.
     */
    val hasOnlyClosedUserConversations = userConversationDetailsList.hasOnlyClosedConversations
    val hasOpenUserConversation = userConversationDetailsList.hasOpenConversation

    val hasOnlyClosedAdvisorConversations = advisorConversationDetailsList.hasOnlyClosedConversations
    val hasOpenAdvisorConversation = advisorConversationDetailsList.hasOpenConversation

    /**
     * True only while a response to a request is in flight.
     */
    val isRespondToRequestLoading = respondToRequestState is ResourceV2.Loading

    /**
     * Remote config is read at construction, so a config change shows up only in later state
     * instances.
     */
    val isFavoritesTabEnabled =
        homeRemoteConfig.remoteConfigManager.getBoolean("home__chat_list_fav_tab_enabled")

    val isReconnectEnabled =
        homeRemoteConfig.remoteConfigManager.getBoolean("home__chat_list_reconnect_enabled")

    val disableErrorMessage = homeRemoteConfig.remoteConfigManager.getString(
        "app_feature_disable_error"
    )

    private val ResourceV2<List<ConversationDetail>>.hasOnlyClosedConversations: Boolean
        get() = when (this) {
            is ResourceV2.Success -> {
                // A successful result with null data counts as not only-closed.
                val conversations = data ?: return false
                // True for a successful list that has conversations, none of them ongoing.
                val hasOnlyClosedConversations = conversations.isNotEmpty() &&
                        conversations.none { it.isOngoing }
                hasOnlyClosedConversations
            }
            else -> false
        }

    private val ResourceV2<List<ConversationDetail>>.hasOpenConversation: Boolean
        get() = when (this) {
            is ResourceV2.Success -> {
                // Null data gives false. Example: an empty list makes both flags false; [closed,
                // ongoing] makes hasOnlyClosedConversations false and this flag true.
                val openConversation = data?.any { it.isOngoing } == true
                openConversation
            }
            else -> false
        }
}
