package preferences

import android.content.SharedPreferences
import javax.inject.Inject

/** The chats tab's stored counters, in the app's preferences. */
class ConversationsPreferenceUtils @Inject constructor(val preferences: SharedPreferences) {

    /** Times the chat request sheet was opened by itself. */
    val chatRequestsExpandedShownCount: Int
        get() = preferences.getInt(CHAT_REQUESTS_EXPANDED_SHOWN_COUNT, 0)

    companion object {
        const val CHAT_REQUESTS_EXPANDED_SHOWN_COUNT = "state__chat_requests_expanded__shown_count"
    }
}
