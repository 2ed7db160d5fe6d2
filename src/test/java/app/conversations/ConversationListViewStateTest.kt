/*
 * Builds ConversationListViewState with only the user conversations varied, and checks the two
 * flags derived from them. state first registers Firebase component registrars with Robolectric's
 * package manager so the remote config manager behind HomeRemoteConfig can be created. Every other
 * part of the state is passed as loading or false.
 */
package app.conversations

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.chat.state.Resource
import app.chat.state.SessionStatus
import app.chat.state.Status
import app.chat3.ConversationDetail
import app.home.HomeRemoteConfig
import feature.prefs.IntListPreferences
import app.remoteconfig.RemoteConfigModule
import app.ui.route.Result
import app.user.BaseUser
import java.time.Instant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chats tab's rules for its "past chats" header and its open-chat states. */
@RunWith(RobolectricTestRunner::class)
class ConversationListViewStateTest {

    /**
     * Every field except id and status is fixed, and activeSessionId follows the id: for id "a" it
     * is "s-a".
     */
    private fun conversation(id: String, status: SessionStatus) = ConversationDetail(
        id = id,
        baseUser = BaseUser("peer", "Peer", null),
        chatWithAdvisor = BaseUser("advisor", "Advisor", null),
        status = status,
        createdAt = null,
        modifiedAt = Instant.EPOCH,
        isUnreadMessage = false,
        lastMessage = null,
        isLastMsgFromUser = null,
        connectionId = null,
        activeSessionId = "s-$id"
    )

    private fun state(user: Result<List<ConversationDetail>>): ConversationListViewState {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the Firebase component registrars that the merged manifest would declare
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
        // Runs pending main-looper tasks before the remote config manager is created.
        shadowOf(Looper.getMainLooper()).idle()
        return ConversationListViewState(
            HomeRemoteConfig(RemoteConfigModule.remoteConfigManager(context), IntListPreferences(context.getSharedPreferences("home", Context.MODE_PRIVATE))),
            "peer", false, Resource(Status.LOADING, null, null),
            user, Result.Loading(), Result.Loading(), Result.Loading(),
            Resource(Status.LOADING, null, null), Result.Loading(), false, null
        )
    }

    @Test
    fun onlyEndedChatsShowThePastChatsState() {
        // Ended and Archived both count as closed, so with no other chat only
        // hasOnlyClosedUserConversations is true.
        val state = state(Result.Success(listOf(conversation("a", SessionStatus.Ended), conversation("b", SessionStatus.Archived))))
        assertTrue(state.hasOnlyClosedUserConversations)
        assertFalse(state.hasOpenUserConversation)
    }

    @Test
    fun anOngoingChatIsOpen() {
        // One Ongoing chat among closed ones makes the state open and no longer only-closed.
        val state = state(Result.Success(listOf(conversation("a", SessionStatus.Ended), conversation("b", SessionStatus.Ongoing))))
        assertTrue(state.hasOpenUserConversation)
        assertFalse(state.hasOnlyClosedUserConversations)
    }

    @Test
    fun noChatsOrNoAnswerYetIsNeither() {
        // Both flags stay false for an empty list and while the result is still loading, so
        // neither state is shown before chats are known.
        listOf(state(Result.Success(emptyList())), state(Result.Loading())).forEach {
            assertFalse(it.hasOnlyClosedUserConversations)
            assertFalse(it.hasOpenUserConversation)
        }
    }
}
