/*
 * Builds fixtures for the chat screen's view-state tests. It supplies a RalteDexConfig backed by
 * the real remote config manager, a ConversationDetail between fixed peer and advisor ids, session
 * and user builders, and the screen's first state. Tests take initial(config()) once and derive
 * every case with copy. A user's role therefore depends on whether its id matches PEER or ADVISOR
 * as used in the conversation.
 */
package app.raltedex

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.state.Resource
import app.chat.state.SessionStatus
import app.chat.state.Status
import app.chat3.ChatSession
import app.chat3.ConversationDetail
import app.chat3.PaymentStatus
import app.chat3.RequestState
import app.remoteconfig.RemoteConfigModule
import app.result2.Idle
import app.ui.route.Result
import app.profile.model.User
import app.profile.model.UserContact
import app.profile.model.UserProfile
import app.user.BaseUser
import java.time.Instant
import org.robolectric.Shadows.shadowOf

/** Builders for the chat screen's state in rule tests (Robolectric: the remote config reads its defaults). */
object RalteDexStates {
    /**
     * Used as the conversation's baseUser id and chatWithAdvisor id; user() sets isAdvisor only
     * for the ADVISOR id.
     */
    const val PEER = "peer-1"
    const val ADVISOR = "advisor-1"

    fun config(): RalteDexConfig {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Firebase finds component registrars in this service's metadata. Registering the service
        // on the shadow package manager makes Remote Config, Installations and A/B testing
        // resolvable without a merged manifest.
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar",
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Defaults are stored in the background, so the loop idles the main looper every 20 ms
        // until a known key reads nonzero. After 5 seconds it returns the config regardless,
        // possibly still holding zeros.
        val manager = RemoteConfigModule.remoteConfigManager(context)
        val deadline = System.currentTimeMillis() + 5000
        while (manager.getLong("notifications__history_items_count") == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return RalteDexConfig(manager)
    }

    /**
     * Every parameter defaults to an ongoing chat with no extension, no responses and no sessions.
     * The id, connection and session ids are fixed, and modifiedAt is the epoch, so the result
     * never depends on the clock.
     */
    fun conversation(
        status: SessionStatus = SessionStatus.Ongoing,
        extensionEnabled: Boolean = false,
        advisorResponse: RequestState? = null,
        peerResponse: RequestState? = null,
        extensionStatus: PaymentStatus? = null,
        sessions: List<ChatSession>? = null,
    ) = ConversationDetail(
        id = "chat-1",
        baseUser = BaseUser(PEER, "peer", null),
        chatWithAdvisor = BaseUser(ADVISOR, "advisor", null),
        status = status,
        createdAt = null,
        modifiedAt = Instant.EPOCH,
        isUnreadMessage = false,
        lastMessage = null,
        isLastMsgFromUser = null,
        connectionId = "conn-1",
        activeSessionId = "session-1",
        sessions = sessions,
        peerResponseType = peerResponse,
        advisorResponseType = advisorResponse,
        extensionStatus = extensionStatus,
        extensionEnabled = extensionEnabled,
    )

    /**
     * The session id is derived from the status, for example s-UPCOMING; the duration is kept as a
     * string of seconds and may be null.
     */
    fun session(status: SessionStatus, durationSeconds: String?) = ChatSession(
        createdAt = "", modifiedAt = "", sessionId = "s-$status", status = status,
        chatDuration = durationSeconds, connectionId = "conn-1",
    )

    /** The screen's first state (as the view model builds it), for the given config. */
    fun initial(config: RalteDexConfig) = RalteDexViewState(
        config, ApplicationProvider.getApplicationContext<Context>().resources,
        Result.Initialized(), Idle, Result.Initialized(), Result.Initialized(), Result.Initialized(), Result.Initialized(), null, Result.Initialized(),
        null, emptyList(), emptyList(), emptyList(), Idle, false, null,
        false, false, Result.Initialized(), Result.Initialized(), Result.Initialized(), Result.Initialized(), Result.Initialized(),
        null, true, ArrayList(), null, null, null, false, Resource(Status.ERROR, null, null), null, null,
        false, false, false, false, false, 0, true, true, true, true, false, false, null, null, false,
        null, null, null, null, null
    )

    /**
     * Username equals the id, and the contact carries the phone and its verified flag, which
     * isPhoneNumberPresent is tested against.
     */
    fun user(id: String, phone: String? = null, verified: Boolean = false) = User(
        userId = id, username = id, displayName = null, isAdvisor = id == ADVISOR, advisorStatus = 0, deviceId = "device",
        profile = UserProfile(profileId = "profile-$id", displayPic = null), createdAt = "", modifiedAt = "",
        accessToken = null, refreshToken = null, userContact = UserContact(null, phone, verified), goodFeedbacksCount = 0,
    )
}
