package app.graphql.adapter

import app.api.types.RequestProcessingStatus
import app.graphql.RegisterExpertSessionMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object ChatMemberAdapter : a_2<RegisterExpertSessionMutation.Data1> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): RegisterExpertSessionMutation.Data1 {
        var id: String? = null
        var user: RegisterExpertSessionMutation.User2? = null
        var status: RequestProcessingStatus? = null
        var description: String? = null
        while (true) {
            // Indexes follow RESPONSE_NAMES order: 0 is id, 1 is user, 2 is status and 3 is
            // description.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.d(reader, customScalarAdapters)
                1 ->
                    user =
                        b_2
                            .b(b_2.d(UsernameAdapter, false, 1))
                            .d(reader, customScalarAdapters)
                2 -> {
                    // A null raw value throws at !!, and an unrecognised one becomes UNKNOWN__
                    // instead of failing.
                    val rawValue = reader.r()!!
                    // Unrecognised raw values map to UNKNOWN__
                    status = RequestProcessingStatus.values().firstOrNull { it.rawValue == rawValue }
                        ?: RequestProcessingStatus.UNKNOWN__
                }
                3 ->
                    description =
                        b_2.f
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and status are required and throw NullPointerException if unread, while user and
        // description may stay null.
        return RegisterExpertSessionMutation.Data1(
            id = id!!,
            user = user,
            status = status!!,
            description = description,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: RegisterExpertSessionMutation.Data1,
    ) {
        writer.q1("id")
        b_2.a.e(writer, customScalarAdapters, value.id)
        writer.q1("user")
        b_2
            .b(b_2.d(UsernameAdapter, false, 1))
            .e(writer, customScalarAdapters, value.user)
        writer.q1("status")
        // Only the enum is kept, so an unrecognised status goes out as UNKNOWN__'s rawValue, not
        // the string received.
        writer.S(value.status.rawValue)
        writer.q1("description")
        b_2.f.e(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "status",
        "description",
    )
}
