package app.chat2

import app.api.types.ChatStatus
import app.chat2.ChatDetails.Advisor
import app.chat2.ChatDetails.User
import app.chat2.ChatDetails.UserFeedback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatDetailsAdapter: Adapter<ChatDetails> {

    /**
     * fromJson matches its branch numbers to these positions, so the order here matters.
     */
    val RESPONSE_NAMES = listOf(
        "createdAt",
        "modifiedAt",
        "id",
        "status",
        "tag",
        "user",
        "advisor",
        "userFeedback",
        "quota"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatDetails {
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        var chatId: String? = null
        var status: ChatStatus? = null
        var tag: ChatDetails.Tag? = null
        var user: User? = null
        var advisor: Advisor? = null
        var userFeedback: UserFeedback? = null
        var quota: ChatDetails.Quota? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> chatId = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null status throws through !!. An unrecognized string becomes UNKNOWN__
                // instead of failing, and the raw string is not kept.
                3 -> status = reader.nextString()!!.let { rawValue ->
                    ChatStatus.values().find { it.rawValue == rawValue } ?: ChatStatus.UNKNOWN__
                }
                // Nested adapters are wrapped in obj() for the object braces and in nullable() so
                // that an explicit null gives null.
                4 -> tag = TagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                5 -> user = UserDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> advisor = AdvisorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> userFeedback = UserFeedbackAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> quota = QuotaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // createdAt, modifiedAt, id and status are required, and !! throws if any key is missing.
        // The five nested objects stay null when absent.
        return ChatDetails(
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!,
            id = chatId!!,
            status = status!!,
            tag = tag,
            user = user,
            advisor = advisor,
            userFeedback = userFeedback,
            quota = quota,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatDetails) {
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        // Writes the enum's value, so a status read as UNKNOWN__ is written as UNKNOWN__.value,
        // not the string originally received.
        writer.value(value.status.value)
        writer.name("tag")
        TagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("user")
        UserDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("advisor")
        AdvisorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.advisor)
        writer.name("userFeedback")
        UserFeedbackAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userFeedback)
        writer.name("quota")
        QuotaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quota)
    }

}
