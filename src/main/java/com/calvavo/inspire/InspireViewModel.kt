/*
 * Loads the paged inspire feed into the shared screen state, splitting its posts into per-channel
 * sets and keeping story channel widgets, and handles post actions: reacting, reporting, blocking
 * users, picking a channel for a new post, and deleting. Each action reads or updates one
 * InspireViewState through collectWithState, execute or setState. Fetches, reports, blocks,
 * reactions and deletes run in viewModelScope. Each outcome is also sent as an analytics event.
 * Load-more depends on a first-page fetch having stored story widgets and channel maps, because
 * later pages merge into them.
 */
package com.calvavo.inspire

import analytics.inspire.trackEvent
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.channel.posts.FetchCreatePostChannelsRunner
import app.channel.posts.DeletePostRunner
import app.channel.posts.InspireViewState
import app.channel.posts.SelectChannelReducer
import app.channel.posts.ToggleFooterActionReducer
import app.channel.posts.WidgetPublishedAtComparator
import app.channel.posts.WidgetPublishedOrCreatedComparator
import com.calvavo.core.state.BaseStateViewModel
import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData
import com.calvavo.jumpingmindsdata.inspire.Widget
import com.calvavo.jumpingmindsdata.inspire.WidgetType
import app.inspire.getInspirePosts
import app.inspire.blockUser
import app.inspire.toOutcome
import inspire.InspireChannelData
import app.inspire.InspireDataSource
import inspire.InspireEntry
import analytics.inspire.InspireAnalytics
import kotlinx.coroutines.launch
import app.profile.model.ChatKind
import profilemodel.UserRepository
import app.result2.Failure
import app.result2.Loading
import app.result2.Success
import upload.ImageUploadState
import java.util.HashMap
import java.util.LinkedHashSet

/**
 * Holds the inspire screen state, starting from an empty InspireViewState. The injected user
 * repository supplies the current user, the data source serves feed and post requests, and
 * InspireAnalytics receives every tracked event.
 */
@HiltViewModel
class InspireViewModel @Inject constructor(
    val inspireApi: UserRepository,
    val inspireRepository: InspireDataSource,
    private val inspireAnalyticsLogger: InspireAnalytics
) :
    BaseStateViewModel<InspireViewState>(initialState = InspireViewState()) {

    /**
     * Starts three independent coroutines: one watches the user, one runs the create-post channel
     * fetch, and one loads the first feed page. Their completion order is not fixed.
     */
    init {
        viewModelScope.launch {
            val userResource = inspireApi.getUserFlow()
            // Keeps the user in state, where the feed reducer reads user.userId to fill the "you"
            // channel.
            collectWithState(userResource) { user ->
                copy(user = user)
            }
        }

        viewModelScope.launch {
            FetchCreatePostChannelsRunner(this@InspireViewModel).run()
        }

        fetchInspirePosts()
    }

    /**
     * Chooses an endpoint, fetches one page and folds it into the state. With a null entry it
     * loads the first page and rebuilds everything. With an entry it merges the page into the
     * channel sets already in state.
     */
    fun fetchInspirePosts(entry: InspireEntry? = null, isLoadMore: Boolean = false) {
        val isFirstPage = entry == null
        // For example, a null entry gives null. isLoadMore with nextPageEndpoint "p2" gives "p2".
        // isLoadMore with a blank nextPageEndpoint falls back to entry.apiEndpoint, as does any
        // call that is not a load-more.
        val apiEndpoint = if (entry == null) {
            null
        } else if (isLoadMore && entry.nextPageEndpoint.isNullOrBlank().not()) {
            entry.nextPageEndpoint
        } else {
            entry.apiEndpoint
        }

        viewModelScope.launch {
            val feedResource = inspireRepository.getInspirePosts(apiEndpoint)
            collectWithState(feedResource) { resource ->
                // data holds the next page url and the loaded widgets
                val nextPageUrl = resource.data?.first

                //updating current story widgets
                val storyWidgets = if (isFirstPage) {
                    // Story channels come only from WIDGET_STORY children of the first
                    // WIDGET_CAROUSEL on a first page. Later pages reuse the storyChannelWidgets
                    // already in state.
                    resource.data?.second?.find {
                        it.type == WidgetType.WIDGET_CAROUSEL
                    }?.subWidgets?.filter { it.type == WidgetType.WIDGET_STORY }?.toSet()
                } else {
                    storyChannelWidgets
                }

                //updating current post widgets
                val postWidgets = resource.data?.second?.filter {
                    it.type == WidgetType.WIDGET_POST
                }?.toSet()

                // Previous "all" posts go in first. Because distinctBy keeps the first widget for
                // each id, an already loaded post wins over a new copy with the same id. Every
                // widget with a null id collapses into one.
                val currentPostsSet: LinkedHashSet<Widget> = linkedSetOf()
                if (!isFirstPage) {
                    currentPostsSet.addAll(filteredPostsByChannel["all"] ?: setOf())
                }
                currentPostsSet.addAll(postWidgets ?: setOf())
                val uniquePosts = currentPostsSet.distinctBy { post -> post.widgetData?.id }.toSet()

                val userId = user?.userId
                // A first-page fetch drops the earlier channel map entirely, so a refresh replaces
                // the tabs instead of growing them.
                val previousChannelWidgets = if (isFirstPage) null else filteredPostsByChannel

                //Channel id to widgets
                val filteredChannels = mutableMapOf<String, MutableSet<Widget>?>()

                //initialize channels from story widgets
                storyWidgets?.forEach {
                    // Only story widgets with a non-empty id create a channel key. Posts are added
                    // below only to keys that already exist, including "you" and "all".
                    val channelId = it.widgetData?.id
                    if (!channelId.isNullOrEmpty()) {
                        filteredChannels[channelId] = mutableSetOf()
                    }
                }

                postWidgets?.forEach { widget ->
                    val publishedPost =
                        widget.widgetData?.header?.status?.let { status ->
                            status.value == "published"
                        }
                    // Only the first listed channel counts. A present but empty channel list gives
                    // no channel id.
                    val channelId = widget.widgetData?.header?.channel?.firstOrNull()?.id
                    // A post joins its channel only if the status value is exactly "published". A
                    // missing status gives null and is skipped.
                    if (!channelId.isNullOrEmpty() && (publishedPost == true)) {
                        filteredChannels[channelId]?.add(widget)
                    }

                    val widgetUserId = widget.widgetData?.header?.user?.id
                    // The owner match ignores case, so user id "AB1" matches post user id "ab1".
                    // This happens regardless of the published status.
                    if (userId != null && userId.equals(widgetUserId, ignoreCase = true)) {
                        filteredChannels["you"]?.add(widget)
                    }
                }

                // Keys present in both maps get the union of their posts, and keys only in the old
                // map are copied over. Each merged set is then de-duplicated by id, sorted with
                // WidgetPublishedOrCreatedComparator, and turned back into a LinkedHashSet, so
                // iteration keeps the sorted order.
                previousChannelWidgets?.forEach { (channelID, widgets) ->
                    if (filteredChannels[channelID] != null) {
                        filteredChannels[channelID]?.addAll(
                            widgets ?: mutableSetOf()
                        )
                    } else {
                        filteredChannels[channelID] = widgets?.toMutableSet()
                    }
                    //de-duplicating and sorting the posts of each previously loaded channel
                    filteredChannels[channelID] =
                        filteredChannels[channelID]?.distinctBy { post -> post.widgetData?.id }
                            ?.sortedWith(WidgetPublishedOrCreatedComparator())?.toMutableSet()
                }

                //adding published posts to the all tab
                val allPublishedPosts =
                    uniquePosts.filter { it.widgetData?.header?.status?.value == "published" }
                // Unlike the channel tabs, "all" takes published posts from uniquePosts, which
                // already includes earlier "all" posts on later pages. This runs after the merge
                // above, so "all" is sorted once more below, this time by
                // WidgetPublishedAtComparator.
                filteredChannels["all"]?.addAll(allPublishedPosts)

                //de-duplicating and sorting the posts of the all tab
                filteredChannels["all"] =
                    filteredChannels["all"]?.distinctBy { post -> post.widgetData?.id }
                        ?.sortedWith(WidgetPublishedAtComparator())?.toMutableSet()

                val isSuccess = resource.isSuccess()
                if (isLoadMore) {
                    // apiEndpoint.toString() gives "null" for a first-page fetch.
                    val eventProperties = hashMapOf<String, Any>("api_endpoint" to apiEndpoint.toString())
                    if (isSuccess) {
                        eventProperties["next_page_url"] = nextPageUrl.toString()
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__load_more__success",
                            eventProperties
                        )
                    } else {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__load_more__error",
                            eventProperties
                        )
                    }
                    // no_posts is logged whenever the page has no next url, whether the request
                    // succeeded or failed.
                    if (nextPageUrl.isNullOrBlank()) {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__load_more__no_posts",
                            hashMapOf<String, Any>("api_endpoint" to apiEndpoint.toString())
                        )
                    }
                } else {
                    // selectedChannelId is read from the state before this update.
                    val eventProperties = hashMapOf<String, Any>(
                        "api_endpoint" to apiEndpoint.toString(),
                        "channel_id" to selectedChannelId.toString()
                    )
                    if (isSuccess) {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__data_fetch__success",
                            eventProperties
                        )
                    } else {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__data_fetch__error",
                            eventProperties
                        )
                    }
                }

                // The next page url is written into the matching story widget's data in place. A
                // later call that passes that widget as entry with isLoadMore then reads it as
                // nextPageEndpoint.
                if (resource.isSuccess()) {
                    storyWidgets?.filter {
                        it.widgetData?.id == entry?.id
                    }?.forEach {
                        it.widgetData?.nextPageEndpoint = nextPageUrl
                    }
                    copy(
                        channelPostsWidgetsResource = resource,
                        storyChannelWidgets = storyWidgets,
                        filteredPostsByChannel = filteredChannels.mapValues { it.value.orEmpty() }
                    )
                } else {
                    // On failure only the resource is stored, so the stories and channel posts
                    // shown before are kept.
                    copy(channelPostsWidgetsResource = resource)
                }
            }
        }
    }

    //inspire post create
    fun createChannel(channel: InspireChannelData) {
        // Only non-null channel fields are added as properties. channel_selected uses toString, so
        // a missing displayName is sent as "null".
        val channelProperties = HashMap<String, Any>()
        channel.id?.let { channelProperties["channel_id"] = it }
        channel.name?.let { channelProperties["channel_name_unique"] = it }
        channel.displayName?.let { channelProperties["channel_name"] = it }
        channel.channelIcon?.let { channelProperties["channel_icon"] = it }
        val eventProperties = HashMap<String, Any>()
        eventProperties.putAll(channelProperties)
        eventProperties["channel_selected"] = channel.displayName.toString()
        inspireAnalyticsLogger.analytics.trackEvent(
            "inspire__create__channel_selected",
            eventProperties
        )
        // Stores the channel the new post will be created in; setLoading(true) clears it again.
        setState {
            copy(
                createNewPostSelectedChannel = channel
            )
        }
    }

    fun reportPost(inspirePost: InspireEntry?, reason: String) {
        viewModelScope.launch {
            // Posts without an id are ignored: no request, no event, no state change.
            if (inspirePost?.id != null) {
                execute({
                    // Whatever execute passes to the block is stored as reportPost. Any result
                    // other than Success is logged as an error.
                    inspireRepository.reportInspirePost(inspirePost.id!!, reason).toOutcome()
                }) {
                    val eventProperties = HashMap<String, Any>()
                    eventProperties.putAll(inspireAnalyticsLogger.buildPostProperties(inspirePost))
                    eventProperties["reason"] = reason
                    if (it is Success) {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__report_post__success",
                            eventProperties
                        )
                    } else {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__report_post__error",
                            eventProperties
                        )
                    }
                    copy(reportPost = it)
                }
            }
        }
    }

    fun blockUser(inspirePost: InspireEntry?, reason: String) {
        viewModelScope.launch {
            // Runs only when canBlockUser passes, which also requires header.user.id to be
            // non-blank.
            if (canBlockUser(inspirePost)) {
                execute({
                    inspireRepository.blockUser(
                        inspirePost?.id!!,
                        reason,
                        inspirePost.header!!.user.id, ChatKind.InspirePost
                    ).toOutcome()
                }) {
                    val eventProperties = HashMap<String, Any>().apply {
                        putAll(inspireAnalyticsLogger.buildPostProperties(inspirePost))
                        put("reason", reason)
                    }
                    if (it is Success) {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__block_user__success",
                            eventProperties
                        )
                    } else {
                        inspireAnalyticsLogger.analytics.trackEvent(
                            "inspire__block_user__error",
                            eventProperties
                        )
                    }
                    // The block result is kept as blockUser, so the screen can show progress or
                    // the outcome.
                    copy(blockUser = it)
                }
            }
        }
    }

    fun updateReaction(post: InspirePostWidgetData?, url: String, reaction: String) {
        // Toggles the footer action locally before the request starts, so the reaction shows at
        // once.
        setState(ToggleFooterActionReducer(post, reaction))

        viewModelScope.launch {
            execute({
                inspireRepository.updateReaction(url, reaction).toOutcome()
            }) {
                val eventProperties = HashMap<String, Any>()
                eventProperties.putAll(inspireAnalyticsLogger.buildPostWidgetProperties(post))
                eventProperties["reaction"] = reaction
                if (it is Success) {
                    inspireAnalyticsLogger.analytics.trackEvent(
                        "inspire__react__success",
                        eventProperties
                    )
                } else if (it is Failure) {
                    // Results that are neither Success nor Failure log nothing.
                    inspireAnalyticsLogger.analytics.trackEvent(
                        "inspire__react__error",
                        eventProperties
                    )
                }
                // revert the optimistic toggle when the request failed
                if (it is Failure) {
                    // Applying the same toggle reducer a second time undoes the earlier optimistic
                    // change.
                    setState(ToggleFooterActionReducer(post, reaction))
                }
                // Returns the state as this block received it. Only the reducer on failure changes
                // it.
                this
            }
        }
    }

    fun selectChannel(position: Int, channel: InspireEntry) {
        // The fetch starts before the id check, so it also runs for a channel with an empty id.
        // Only the event and the selection are skipped in that case.
        fetchInspirePosts(entry = channel, isLoadMore = false)
        val channelId = channel.id
        // A null title becomes the text "null".
        val channelName = channel.body.title.toString()
        if (!channelId.isNullOrEmpty()) {
            inspireAnalyticsLogger.analytics.trackEvent(
                "inspire__channel_selected",
                hashMapOf<String, Any>(
                    "channel_id" to channelId,
                    "channel_name" to channelName
                )
            )
            // Stores the selected channel id and tab position through the reducer.
            setState(SelectChannelReducer(channelId, position))
        }
    }

    fun canBlockUser(inspirePost: InspireEntry?): Boolean {
        val isPostIdNotNullOrEmpty = inspirePost?.id.isNullOrBlank().not()
        val isUserIdNotNullOrEmpty = inspirePost?.header?.user?.id.isNullOrBlank().not()
        // Both ids must contain a non-blank character. For example, id "p1" with user id "  "
        // returns false.
        return isUserIdNotNullOrEmpty && isPostIdNotNullOrEmpty
    }

    fun setLoading(loadPost: Boolean) {
        // true clears the draft text, the chosen channel and the image upload state. false keeps
        // the draft and only marks the post response as loading.
        if (loadPost) {
            setState {
                copy(
                    createNewPostText = null,
                    createNewPostSelectedChannel = null,
                    createNewPostResponse = Loading,
                    uploadImageInfoResource = ImageUploadState.Initialized()
                )
            }
        } else {
            setState {
                copy(createNewPostResponse = Loading)
            }
        }
    }

    /** The analytics of the inspire screens. */
    val analytics: InspireAnalytics get() = inspireAnalyticsLogger

    /** [selectChannel] */
    fun selectItem(position: Int, channel: InspireEntry) = selectChannel(position, channel)

    /** The feed's first page again. */
    fun fetchPosts() = fetchInspirePosts()

    /** [fetchPosts] */
    fun refresh() = fetchInspirePosts()

    /** [updateReaction] */
    fun submitReaction(post: InspirePostWidgetData?, url: String, reaction: String) = updateReaction(post, url, reaction)

    /** [setLoading]: true once a post is created (the draft is cleared), false after a failure. */
    fun setPostCreated(created: Boolean) = setLoading(created)

    /** Deletes the post selected for its detail screen (the user's own). */
    fun deletePost() = deletePost(currentState().selectedWidgetData)

    /** Deletes [post] (the user's own); the outcome goes to deletePost. */
    fun deletePost(post: InspireEntry?) {
        // The delete runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it ends. The post is read once, when the call is made.
        viewModelScope.launch { DeletePostRunner(post, this@InspireViewModel).run() }
    }

    /** [updateReaction] */
    fun postReaction(post: InspirePostWidgetData?, url: String, reaction: String) = updateReaction(post, url, reaction)

    /** [fetchInspirePosts] (Java: loadPosts$default, the detail's reload). */
    fun loadPosts(entry: InspireEntry? = null, isLoadMore: Boolean = false) = fetchInspirePosts(entry, isLoadMore)

    /** [fetchInspirePosts] (Java: fetchInspirePostsWithDefaults$default, pull to refresh). */
    fun fetchInspirePostsWithDefaults(entry: InspireEntry? = null, isLoadMore: Boolean = false) = fetchInspirePosts(entry, isLoadMore)
}
