package app.navigation.destinations

import android.net.Uri
import chat.conversation.ConversationDao
import com.razorpay.h_2

object PersonalInfoIntroRoute : ConversationDao() {
    /**
     * Fixed path segment with no query parameters, rebuilt on every read.
     */
    override val uri: Uri
        get() = h_2.a("personalInfoIntro")
}
