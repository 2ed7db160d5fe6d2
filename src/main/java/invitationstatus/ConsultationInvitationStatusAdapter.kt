package invitationstatus

import app.api.types.ConsultationInvitationStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ConsultationInvitationStatus by its raw value; a raw value that matches no constant reads as UNKNOWN__.
 */
object ConsultationInvitationStatusAdapter : Adapter<ConsultationInvitationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsultationInvitationStatus {
    val rawValue = reader.nextString()
    return ConsultationInvitationStatus.values().find { it.rawValue == rawValue } ?: ConsultationInvitationStatus.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConsultationInvitationStatus) {
    writer.value(value.rawValue)
  }
}
