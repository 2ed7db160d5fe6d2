/*
 * Reads and writes the payload object that holds the chat's status after a report and block,
 * mapping the status string onto the ChatStatus enum.
 */
package app.graphql.adapter

import app.api.types.ChatStatus
import app.graphql.ReportAndBlockChatMutation.ReportAndBlockChatPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The "data" of reportAndBlockChat: the chat's new status (required; an unknown one reads as UNKNOWN__). */
object ResponseDataAdapter : Adapter<ReportAndBlockChatPayload> {
    val RESPONSE_NAMES = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportAndBlockChatPayload {
        var status: ChatStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    val rawValue = reader.nextString()!!
                    // A string that matches no constant's rawValue gives UNKNOWN__ rather than an
                    // error.
                    status = ChatStatus.values().find { it.rawValue == rawValue } ?: ChatStatus.UNKNOWN__
                }
                else -> break
            }
        }
        // If no status key was read, status stays null and this !! throws NullPointerException.
        return ReportAndBlockChatPayload(status = status!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportAndBlockChatPayload) {
        writer.name("status")
        // A status read as UNKNOWN__ is written with UNKNOWN__'s own rawValue, not the string that
        // came in.
        writer.value(value.status.rawValue)
    }
}
