/*
 * Converts the PauseSource enum to and from its raw string for Apollo. Reading searches all
 * constants and maps any unmatched string to UNKNOWN__. Writing emits rawValue.
 */
package app.adapter

import app.api.types.PauseSource
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SecondEnumValueAdapter : Adapter<PauseSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseSource {
    val rawValue = reader.nextString()
    // Unrecognised values do not throw. They become UNKNOWN__.
    return PauseSource.values().find { it.rawValue == rawValue } ?: PauseSource.UNKNOWN__
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseSource) {
    writer.value(value.rawValue)
  }
}
