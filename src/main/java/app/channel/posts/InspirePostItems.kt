package app.channel.posts

import com.calvavo.jumpingmindsdata.inspire.InspirePostWidgetData

/**
 * An [InspirePostItem] built under the names the feed gives its handlers: author taps open the
 * profile, the menu reports, blocks or deletes, the card and comment button open the post.
 */
fun InspirePostItem(
    data: InspirePostWidgetData?,
    isMyPost: Boolean?,
    expandImageHandler: (String) -> Unit,
    reactionSubmitHandler: (InspirePostWidgetData?, String, String) -> Unit,
    reportPostDialogHandler: (InspirePostWidgetData?) -> Unit,
    blockUserDialogHandler: (InspirePostWidgetData?) -> Unit,
    openUserProfileHandler: (InspirePostWidgetData?) -> Unit,
    deletePostDialogHandler: (InspirePostWidgetData?) -> Unit,
    hideUserPostHandler: (InspirePostWidgetData?) -> Unit,
    reportUserPostHandler: (InspirePostWidgetData?) -> Unit,
): InspirePostItem = InspirePostItem(
    post = data,
    showTopStrip = isMyPost,
    onLinkClick = expandImageHandler,
    onReactionClick = reactionSubmitHandler,
    onShareClick = deletePostDialogHandler,
    onPostClick = reportPostDialogHandler,
    onCommentClick = openUserProfileHandler,
    onUserClick = blockUserDialogHandler,
    onReportClick = hideUserPostHandler,
    onMoreClick = reportUserPostHandler,
)
