package app.navigation.destinations

import android.net.Uri
import chat.conversation.ConversationDao
import com.razorpay.h_2

class PersonalInfoIssuesRoute(
    val isInEditMode: Boolean = false,
    val isFromProfileNudge: Boolean = false
) : ConversationDao() {
    /**
     * Both flags are always appended, so false values still appear as "false" in the query.
     */
    override val uri: Uri
        get() = h_2.a("personalInfoIssues")
            .buildUpon()
            .appendQueryParameter("isInEditMode", isInEditMode.toString())
            .appendQueryParameter("isFromProfileNudge", isFromProfileNudge.toString())
            .build()

}
