package corners

import analytics.AnalyticsTracker
import analytics.logClick
import analytics.logScreenView
import app.navigation.Screen
import app.sound.CornerType
import app.sound.SoundItemData

class CornerAnalytics(@JvmField val analyticsRepository: AnalyticsTracker) {

    val tracker: AnalyticsTracker
        get() = analyticsRepository

    val repository: AnalyticsTracker
        get() = analyticsRepository

    /** The tracker as the shared click classes read it (a field). */
    @JvmField
    val eventLogger: AnalyticsTracker = analyticsRepository

    val analytics: AnalyticsTracker
        get() = analyticsRepository

    fun trackCornerCompleted(cornerType: String) {
        val cornerTypeReference = CornerType.values().find { it.key == cornerType } ?: CornerType.PEACE_CORNER
        // Events are chosen by the corner type's declaration order
        when (cornerTypeReference.ordinal) {
            0 -> analyticsRepository.logClick("corners__peace__completed", null)
            1 -> analyticsRepository.logClick("corners__morning__completed", null)
            2 -> analyticsRepository.logClick("corners__comic__completed", null)
        }
    }

    fun trackCornerExited(cornerType: String, screenNo: Int?) {
        val params = HashMap<String, Any>()
        params["screen_no"] = screenNo.toString()
        val corner = CornerType.values().find { it.key == cornerType } ?: CornerType.PEACE_CORNER
        val event = when (corner.ordinal) {
            0 -> "corners__peace__exited"
            1 -> "corners__morning__exited"
            2 -> "corners__comic__exited"
            else -> ""
        }
        analyticsRepository.logEvent(event, params)
    }

    fun trackSwipe(
        event: String,
        swipeDirection: String,
        current: SoundItemData
    ) {
        val map = HashMap<String, Any>()
        map["swipe_direction"] = swipeDirection
        current.let {
            map["current_title"] = current.title
            map["current_sub_title"] = current.subtitle
            map["current_media_url"] = current.playbackUrl
            map["current_media_icon_url"] = current.thumbnailUrl
            map["current_description"] = current.credits
            map["current_author_username"] = current.author?.username.toString()
        }

        analyticsRepository.logEvent(event, map)
    }

    fun trackPlayingStatus(event: String, playingStatus: String) {
        val map = HashMap<String, Any>()
        map["playing_status"] = playingStatus
        analyticsRepository.logEvent(event, map)
    }

    fun trackStatus(trackEvent: String, status: Boolean) {
        val map = HashMap<String, Any>()
        map["status"] = status
        analyticsRepository.logEvent(trackEvent, map)
    }

    /** [trackStatus] under the name the sound corner calls it by. */
    fun log(trackEvent: String, status: Boolean) = trackStatus(trackEvent, status)

    /** [identifyUser] under the name the sound corner calls it by. */
    fun resetIdentity(screen: Screen?) = identifyUser(screen)

    fun identifyUser(screen: Screen?) {
        analyticsRepository.logScreenView(screen?.route)
    }
}
