package requeststatus

import app.api.types.ExpertConsultationRequestStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes ExpertConsultationRequestStatus by its raw value; a raw value that matches no constant reads as UNKNOWN__.
 */
object ExpertConsultationRequestStatusAdapter : Adapter<ExpertConsultationRequestStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpertConsultationRequestStatus {
    val rawValue = reader.nextString()
    return ExpertConsultationRequestStatus.values().find { it.rawValue == rawValue } ?: ExpertConsultationRequestStatus.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpertConsultationRequestStatus) {
    writer.value(value.rawValue)
  }
}
