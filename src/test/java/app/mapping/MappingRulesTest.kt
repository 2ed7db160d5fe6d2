/*
 * Checks two mappings with plain tests: UserMapping.toUser, which turns a stored UserEntity into
 * the app's user, and toChatExtensionInfo, which turns the server's extension info into the
 * screen's ongoing session. The entity and session builders fix every field except the ones under
 * test, so each assertion isolates one rule. Those rules are the advisor status text becoming a
 * number, the modifiedAt fallback, the session id encoding, the parsing of responses and extension
 * status, and a hard failure on an unknown peer response.
 */
package app.mapping

import app.chat.state.SessionStatus
import app.chat3.PaymentStatus
import app.chat3.RequestState
import com.calvavo.datastore.models.ServerChatExtensionInfo
import com.calvavo.datastore.models.ServerChatSession
import com.calvavo.datastore.user.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** The rules the signed-in user and the chat extension screen rest on. */
@RunWith(RobolectricTestRunner::class)
class MappingRulesTest {

    /**
     * Only advisorStatus and modifiedAt vary; createdAt "2025-01-01" is the value that modifiedAt
     * is expected to fall back to.
     */
    private fun entity(advisorStatus: String, modifiedAt: String?) = UserEntity(
        userId = "42", userName = "sky", isAdvisor = true, advisorStatus = advisorStatus, deviceId = "d1",
        profileId = "p1", profileDisplayPic = null, createdAt = "2025-01-01", modifiedAt = modifiedAt,
        accessToken = "acc", refreshToken = "ref", orgId = null, goodFeedbacksCount = null
    )

    @Test
    fun storedUserKeepsItsApprovalAndFallsBackOnCreationTime() {
        // With modifiedAt null, the mapped user takes createdAt in its place, and "APPROVED" maps
        // to status 1.
        val approved = UserMapping.toUser(entity("APPROVED", null))
        assertEquals(1, approved.advisorStatus)
        assertEquals("2025-01-01", approved.modifiedAt)
        assertEquals("acc", approved.accessToken)

        // "UNDER_REVIEW" maps to 3, while an unrecognised string such as "?" gets the same 1 as
        // APPROVED instead of failing.
        assertEquals(3, UserMapping.toUser(entity("UNDER_REVIEW", "2025-02-02")).advisorStatus)
        assertEquals("an unknown status reads as the first", 1, UserMapping.toUser(entity("?", null)).advisorStatus)
    }

    /**
     * peerResponse and extensionStatus are the two fields the tests vary; the mapping parses the
     * first strictly and gives the second a default.
     */
    private fun session(peer: String?, extension: String?) = ServerChatSession(
        sessionId = "s1", status = "ongoing", createdAt = "c", modifiedAt = "m", chatDuration = "900",
        advisorResponse = "accepted", peerResponse = peer, extensionStatus = extension
    )

    @Test
    fun ongoingSessionIsAddressedByItsNodeIdAndKeepsItsResponses() {
        val info = ServerChatExtensionInfo(emptyList(), null, session("pending", "QUOTA_EXHAUSTED"), true)

        val session = info.toChatExtensionInfo().ongoingSession!!

        // The session id is not "s1" itself but the Base64 text of "ChatSessionType:" followed by
        // the server's session id.
        assertEquals(Base64.getEncoder().encodeToString("ChatSessionType:s1".toByteArray()), session.sessionId)
        assertEquals(SessionStatus.Ongoing, session.status)
        assertEquals(RequestState.PENDING, session.peerResponseType)
        assertEquals(PaymentStatus.QUOTA_EXHAUSTED, session.extensionStatus)
        // A null extensionStatus becomes PaymentStatus.NONE rather than an error.
        assertEquals(PaymentStatus.NONE,
            ServerChatExtensionInfo(emptyList(), null, session("pending", null), false).toChatExtensionInfo()
                .ongoingSession!!.extensionStatus)
    }

    @Test
    fun unknownPeerResponseFailsTheWholeMapping() {
        // "maybe" is no known RequestState, so the whole mapping throws IllegalStateException
        // instead of giving a session with a default.
        val info = ServerChatExtensionInfo(emptyList(), null, session("maybe", null), false)

        assertThrows(IllegalStateException::class.java) { info.toChatExtensionInfo() }
    }
}
