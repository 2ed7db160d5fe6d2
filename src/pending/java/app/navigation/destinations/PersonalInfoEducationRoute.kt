package app.navigation.destinations

import android.net.Uri
import chat.conversation.ConversationDao
import com.razorpay.h_2

/**
 * Route with a fixed path segment and no query parameters; rebuilt on every read.
 */
object PersonalInfoEducationRoute : ConversationDao() {
    override val uri: Uri
        get() = h_2.a("personalInfoEducation")
}
