/*
 * Reads and writes the single nullable data field of the capture-reaction result, and delegates
 * the nested object to TitleReactionsAdapter.
 */
package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object DataQueryAdapter : Adapter<CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction> {
  val RESPONSE_NAMES: List<String> = listOf("data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction {
    var data: CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionResult? = null
    while (true) {
      // Any result other than index 0 ends the loop, so an object without a data field leaves data
      // null rather than failing.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = TitleReactionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction(
        data = data
    )
  }

  /**
   * This writes only the name/value pair. Opening and closing the enclosing object is left to the
   * caller, as obj() does for the nested adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction) {
    writer.name("data")
    TitleReactionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.data)
  }
}
