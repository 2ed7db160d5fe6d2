/*
 * Converts the top-level data of CaptureSoundCornerReactionMutation between JSON and
 * CaptureSoundCornerReactionData. Its single field, captureSoundCornerReaction, is delegated to
 * DataQueryAdapter wrapped by obj() and nullable(). Neither method begins or ends the enclosing
 * object, so the caller must already be positioned inside it.
 */
package app.graphql.adapter

import app.graphql.CaptureSoundCornerReactionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CaptureSoundCornerReactionAdapter : Adapter<CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData> {
    val RESPONSE_NAMES = listOf(
        "captureSoundCornerReaction",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData {
        var _captureSoundCornerReaction: CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction? = null
        // Only index 0 is recognised. The field may be absent or null, and then the result holds
        // null instead of failing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _captureSoundCornerReaction = DataQueryAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as CaptureSoundCornerReactionMutation.CaptureSoundCornerReaction?
                else -> break@loop
            }
        }
        return CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData(
            _captureSoundCornerReaction,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptureSoundCornerReactionMutation.CaptureSoundCornerReactionData) {
        writer.name("captureSoundCornerReaction")
        // nullable() writes a JSON null for a null value; otherwise obj() wraps DataQueryAdapter's
        // output in an object.
        DataQueryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.captureSoundCornerReaction)
    }
}
