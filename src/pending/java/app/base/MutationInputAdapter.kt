package app.base

import app.api.types.RegisterExpertConsultationMutationInput
import app.chat.state.SessionStatus
import app.chat3.ChatRequest
import app.chat3.ChatRequestType
import app.chat3.ChatWithAdvisor
import app.chat3.Match
import app.graphql.CreateChatRequestData
import app.graphql.CreateReconnectChatRequestData
import app.user.BaseUser
import java.io.IOException

/**
 * Yields null when the request, its data or its details are absent. An unknown status maps to
 * Cancelled, an unknown type to FREE, and isPaid is always true.
 */
fun CreateChatRequestData.toPostModel() = this.createChatRequest?.let { createChatRequestMutation ->
    createChatRequestMutation.data?.let { createChatRequestData ->

        createChatRequestData.chatRequestDetails?.let {

            ChatRequest(requestId = it.id,
                status = SessionStatus.values().firstOrNull { status -> status.value == it.status.name.lowercase() } ?: SessionStatus.Cancelled,
                user = BaseUser(userId = it.user?.userId.toString(), username = it.user?.username, displayPic = it.user?.profile?.displayPic, dateJoined = it.user?.createdAt.toString()),
                match = Match(it.match?.description, it.match?.score),
                moodRecording = it.moodRecording,
                isPeerNewToCommunity = it.newUser ?: false,
                advisor = ChatWithAdvisor(advisorId = it.advisor?.userId.toString(), advisorName = it.advisor?.username, it.advisor?.profile?.displayPic),
                createdAt = it.createdAt.toString(),
                tag = it.tag?.displayName,
                isPaid = true,
                chatRequestType = ChatRequestType.values().firstOrNull { type -> type.value == it.type } ?: ChatRequestType.FREE
            )
        }
    }
}

/**
 * Same mapping as toPostModel, read from the reconnect request instead of the create request.
 */
fun CreateReconnectChatRequestData.toPostModelFromAlt() = this.reconnectRequest?.let { createChatRequestMutation ->
    createChatRequestMutation.data?.let { createChatRequestData ->

        createChatRequestData.chatRequestDetails?.let {

            ChatRequest(requestId = it.id,
                status = SessionStatus.values().firstOrNull { status -> status.value == it.status.name.lowercase() } ?: SessionStatus.Cancelled,
                user = BaseUser(userId = it.user?.userId.toString(), username = it.user?.username, displayPic = it.user?.profile?.displayPic, dateJoined = it.user?.createdAt.toString()),
                match = Match(it.match?.description, it.match?.score),
                moodRecording = it.moodRecording,
                isPeerNewToCommunity = it.newUser ?: false,
                advisor = ChatWithAdvisor(advisorId = it.advisor?.userId.toString(), advisorName = it.advisor?.username, it.advisor?.profile?.displayPic),
                createdAt = it.createdAt.toString(),
                tag = it.tag?.displayName,
                isPaid = true,
                chatRequestType = ChatRequestType.values().firstOrNull { type -> type.value == it.type } ?: ChatRequestType.FREE)

        }
    }
}

/**
 * Serializes the consultation input. It can only be written, never read.
 */
object MutationInputAdapter : q2.a_2<RegisterExpertConsultationMutationInput> {

    override fun d(reader: u2.d_2, customScalarAdapters: q2.f_2): RegisterExpertConsultationMutationInput {
        // Input objects are only sent, so reading one back is always an error.
        throw IllegalStateException("Input type used in output position")
    }

    @Throws(IOException::class)
    override fun e(writer: u2.e_2, customScalarAdapters: q2.f_2, value: RegisterExpertConsultationMutationInput) {
        // A field is written only when its value is a q2.p_2.b_2. Other fields are left out of the
        // object entirely, in the order description, scheduledAt, clientMutationId.
        if (value.description is q2.p_2.b_2) {
            writer.q1("description")
            q2.b_2.e(q2.b_2.f).c(writer, customScalarAdapters, value.description)
        }
        if (value.scheduledAt is q2.p_2.b_2) {
            writer.q1("scheduledAt")
            q2.b_2.e(q2.b_2.f).c(writer, customScalarAdapters, value.scheduledAt)
        }
        if (value.clientMutationId is q2.p_2.b_2) {
            writer.q1("clientMutationId")
            q2.b_2.e(q2.b_2.f).c(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}

@JvmField
val UNDEFINED = zi.t_2("UNDEFINED")

@JvmField
val REUSABLE_CLAIMED = zi.t_2("REUSABLE_CLAIMED")

/**
 * Resumes [continuation] with [result]: dispatches it when its dispatcher asks for that,
 * otherwise runs it on the current thread's event loop unless its job is already cancelled.
 */
fun resumeCancellable(continuation: ei.d_2<Any?>, result: Any?, onCancellation: li.l_2<Throwable, kotlin.Unit>? = null) {
    if (continuation is zi.e_2<*>) {
        val state = e.d_2.w(result, onCancellation)
        // The state and i are set before handing off, so whoever runs the continuation later sees
        // them.
        if (continuation.j.F0(continuation.e())) {
            continuation.l = state
            continuation.i = 1
            continuation.j.A0(continuation.e(), continuation)
        } else {
            val eventLoop = ui.w1_2.a()
            if (eventLoop.T0()) {
                continuation.l = state
                continuation.i = 1
                eventLoop.Q0(continuation)
            } else {
                eventLoop.R0(true)
                try {
                    val job = continuation.e().get(ui.e1_2.b_2.g)
                    var cancelled = false
                    // A job that fails this check resumes the continuation with its cause as a
                    // failure instead of result. The state's handler is invoked with that cause
                    // first.
                    if (job != null && !job.a()) {
                        val cause = job.F()
                        if (state is ui.u_2) {
                            state.b.invoke(cause)
                        }
                        continuation.j(e9.y_2.h(cause))
                        cancelled = true
                    }
                    if (!cancelled) {
                        val delegate = continuation.k
                        val countOrElement = continuation.m
                        val context = delegate.e()
                        // The context value swapped in here is put back in finally, even if
                        // resuming throws.
                        val oldValue = zi.v_2.c(context, countOrElement)
                        val undispatched = if (oldValue !== zi.v_2.a_5) ui.z.b(delegate, context, oldValue) else null
                        try {
                            continuation.k.j(result)
                        } finally {
                            if (undispatched == null || undispatched.s0()) {
                                zi.v_2.a(context, oldValue)
                            }
                        }
                    }
                    // Drain the tasks queued on the event loop meanwhile
                    while (eventLoop.d1()) {
                    }
                } catch (exception: Throwable) {
                    // Anything thrown while resuming or draining goes to continuation.h rather
                    // than to the caller.
                    continuation.h(exception, null)
                } finally {
                    // Paired with R0(true) above, so it runs even when an exception was thrown.
                    eventLoop.I0(true)
                }
            }
        }
    } else {
        // Other continuations are resumed directly with result.
        continuation.j(result)
    }
}
