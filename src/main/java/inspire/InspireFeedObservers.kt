package inspire

import app.channel.posts.BlockUserResultHandler
import app.channel.posts.ChannelNameSetter
import app.channel.posts.ChannelPostsUpdater
import app.channel.posts.ChannelStateForwarder
import app.channel.posts.ChannelWidgetsObserver
import app.channel.posts.DeletePostResultHandler
import app.channel.posts.InspireViewState
import app.channel.posts.ReportPostResultHandler
import app.channel.posts.UserProfileResultHandler
import app.channel.posts.WidgetGroupsUpdater
import app.chat.state.Resource
import app.databinding.InspireFragmentBinding
import app.profile.model.User2
import com.calvavo.inspire.InspireFragment

// The state the inspire feed observes, and what each part of it drives.

/** The posts request's loading flag on the screen. */
typealias InspireStateRenderer = ChannelStateForwarder

/** The posts request: stops the refresh spinner, shows its error. */
internal class ChannelPostsWidgetsObserver(private val fragment: InspireFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) = ChannelWidgetsObserver(fragment.binding!!, fragment)(resource)
}

/** The user: the "you" story's picture. */
val BindingEventProperty = InspireViewState::user

internal class BindingEventObserver(
    private val binding: InspireFragmentBinding,
    private val fragment: InspireFragment
) : (User2?) -> Unit {
    override fun invoke(user: User2?) = ChannelNameSetter(fragment)(user)
}

/** The selected story and the story widgets: the stories row. */
val PairedEventFirstProperty = InspireViewState::storyIndex
val PairedEventSecondProperty = InspireViewState::storyChannelWidgets
internal typealias PairedEventObserver = WidgetGroupsUpdater

/** The posts, the selected channel and the posts per channel: the post list. */
val TripleEventFirstProperty = InspireViewState::channelPostsWidgetsResource
val TripleEventSecondProperty = InspireViewState::selectedChannelId
val TripleEventThirdProperty = InspireViewState::filteredPostsByChannel
internal typealias TripleEventObserver = ChannelPostsUpdater

/** Block user result. */
val FragmentEventProperty = InspireViewState::blockUser
internal typealias FragmentEventObserver = BlockUserResultHandler

/** Report post result. */
val ScreenEventProperty = InspireViewState::reportPost
internal typealias ScreenEventObserver = ReportPostResultHandler

/** Delete post result. */
val ViewEventProperty = InspireViewState::deletePost
internal typealias ViewEventObserver = DeletePostResultHandler

/** Author profile result: the profile sheet. */
val UiEventProperty = InspireViewState::inspireUserProfile
internal typealias UiEventObserver = UserProfileResultHandler
