/*
 * Builds a comic story's event properties from its id, title and author username, leaving out any
 * key whose value is null.
 */
package app.comic.hilt

import analytics.AnalyticsTracker
import com.calvavo.jumpingmindsdata.corners.CornersWidgetData

/** The properties a comic story's events carry. */
fun AnalyticsTracker.storyProperties(story: CornersWidgetData): Map<String, Any> {
    val properties = HashMap<String, Any>()
    story.id?.let { properties["story_id"] = it }
    story.body.title?.let { properties["story_title"] = it }
    // A null header or user also omits this key.
    story.header?.user?.username?.let { properties["story_author_username"] = it }
    return properties
}
