package app.adapter

import app.api.types.PauseSource
import q2.Adapter
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object SecondEnumValueAdapter : Adapter<PauseSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseSource {
    val rawValue = reader.nextString()
    // An unrecognised raw string decodes to UNKNOWN__ instead of throwing, matching the other enum
    // adapters.
    return PauseSource.values().find { it.rawValue == rawValue } ?: PauseSource.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseSource) {
    writer.value(value.rawValue)
  }
}
