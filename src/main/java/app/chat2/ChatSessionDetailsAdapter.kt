/*
 * Converts a chat session object between JSON and ChatSessionDetails, field by field, with
 * Apollo's JsonReader and JsonWriter. fromJson and toJson both work inside an already opened
 * object: neither calls beginObject or endObject, so the caller must open and close it, for
 * example through obj(). Reading maps each key to an index in RESPONSE_NAMES and stores the value
 * in a local. The model is built only after the loop, so keys may arrive in any order.
 */
package app.chat2

import app.adapter.EnumValueAdapter
import app.api.types.ConsultationInvitationStatus
import app.api.types.ConsultationStatus
import app.api.types.ExpertConsultationRequestStatus
import app.api.types.PaymentStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import invitationstatus.ConsultationInvitationStatusAdapter
import requeststatus.ExpertConsultationRequestStatusAdapter

object ChatSessionDetailsAdapter : Adapter<ChatSessionDetails> {
    /**
     * A repeated key overwrites the earlier value. A required field (createdAt, modifiedAt, id,
     * status, isPaid, extensionEnabled) that never appears stays null, and the constructor call
     * below then throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatSessionDetails {
        var _createdAt: Any? = null
        var _modifiedAt: Any? = null
        var _id: String? = null
        var _status: ConsultationStatus? = null
        var _isPaid: Boolean? = null
        var _startTime: Any? = null
        var _endTime: Any? = null
        var _advisorResponse: ExpertConsultationRequestStatus? = null
        var _peerResponse: ConsultationInvitationStatus? = null
        var _extensionStatus: PaymentStatus? = null
        var _extensionEnabled: Boolean? = null
        var _duration: Double? = null
        var _connectionId: Any? = null
        var _type: String? = null
        while (true) {
            // Each branch index must equal the key's position in RESPONSE_NAMES; the else branch
            // leaves the loop once selectName yields no further listed key.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)!!
                1 -> _modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)!!
                2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)!!
                // Raw values without a matching constant fall back to UNKNOWN__
                3 -> _status = reader.nextString()!!.let { rawValue ->
                    ConsultationStatus.values().find { it.rawValue == rawValue } ?: ConsultationStatus.UNKNOWN__
                }
                // isPaid uses the non-null BooleanAdapter, unlike the nullable fields around it,
                // so only an absent key leaves it null here.
                4 -> _isPaid = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _startTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> _endTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> _advisorResponse = ExpertConsultationRequestStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                8 -> _peerResponse = ConsultationInvitationStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null extensionStatus before EnumValueAdapter
                // is consulted; any other value is decoded by that adapter.
                9 -> _extensionStatus = EnumValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                10 -> _extensionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> _duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                12 -> _connectionId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                13 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Positional arguments follow the ChatSessionDetails constructor order; the !! marks are
        // where missing required keys fail.
        return ChatSessionDetails(
            _createdAt!!,
            _modifiedAt!!,
            _id!!,
            _status!!,
            _isPaid!!,
            _startTime,
            _endTime,
            _advisorResponse,
            _peerResponse,
            _extensionStatus,
            _extensionEnabled!!,
            _duration,
            _connectionId,
            _type
        )
    }

    /**
     * Writes all fourteen keys in RESPONSE_NAMES order, emitting explicit JSON nulls for null
     * optional fields rather than omitting them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatSessionDetails) {
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        // Status is written as its raw string. A value read as UNKNOWN__ no longer holds the
        // server's original string, so a read-then-write round trip does not reproduce it.
        writer.value(value.status.rawValue)
        writer.name("isPaid")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPaid)
        writer.name("startTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startTime)
        writer.name("endTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endTime)
        writer.name("advisorResponse")
        ExpertConsultationRequestStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.advisorResponse)
        writer.name("peerResponse")
        ConsultationInvitationStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.peerResponse)
        writer.name("extensionStatus")
        EnumValueAdapter.nullable().toJson(writer, customScalarAdapters, value.extensionStatus)
        writer.name("extensionEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.extensionEnabled)
        writer.name("duration")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("connectionId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.connectionId)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Order is the contract with the when indices in fromJson: inserting or reordering a name
     * without renumbering the branches sends values into the wrong fields.
     */
    val RESPONSE_NAMES = listOf("createdAt", "modifiedAt", "id", "status", "isPaid", "startTime", "endTime", "advisorResponse", "peerResponse", "extensionStatus", "extensionEnabled", "duration", "connectionId",
        "type"
    )
}
