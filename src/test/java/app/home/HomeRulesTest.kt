/*
 * Round-trips ChatRequest through toEntity and toChatRequest and checks how the stored status and
 * type strings read back.
 */
package app.home

import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.Match
import app.user.BaseUser
import chatrequest.toChatRequest
import chatrequest.toEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the request flow rests on: the stored request reads back as it was written. */
class HomeRulesTest {

    @Test
    fun storedRequestReadsBackWithItsStatusTypeAndMatch() {
        val request = ChatRequest(
            requestId = "r1",
            status = SessionStatus.Initiated,
            user = BaseUser("u1", "asha", null, "2024-01-01T10:00:00Z", "rec-1"),
            match = Match(listOf("Both like music"), 87),
            moodRecording = "Okay",
            createdAt = "2024-01-01T10:00:00Z",
            tag = "Work",
            chatRequestType = ChatRequestType.RECONNECT
        )
        val back = request.toEntity().toChatRequest()
        // isPaid is copied from the result before comparing, so the round trip is checked on every
        // other field.
        assertEquals(request.copy(isPaid = back.isPaid), back)
        // The RECONNECT type is stored as the string reconnection.
        assertEquals("reconnection", request.toEntity().chatRequestType)
    }

    @Test
    fun unknownStoredStatusReadsAsCancelled() {
        // The stored status is overwritten with requested, a string the reader does not map to a
        // status, and it must read back as Cancelled.
        val entity = ChatRequest("r2", SessionStatus.Accepted, BaseUser("u", null, null), moodRecording = "", createdAt = null)
            .toEntity().copy(status = "requested")
        assertEquals(SessionStatus.Cancelled, entity.toChatRequest().status)
    }
}
