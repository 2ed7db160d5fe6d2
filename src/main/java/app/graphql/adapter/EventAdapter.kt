/*
 * Parses one NPS event node from GetAllNpsEventsQuery into GetAllNpsEventsQuery.Node and
 * serializes it back. All six fields are required. fromJson gathers them by index in
 * RESPONSE_NAMES, and building the node fails if any is missing. toJson writes them in the same
 * order. The scores are integers, while both timestamps pass through AnyAdapter untyped.
 */
package app.graphql.adapter

import app.graphql.GetAllNpsEventsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object EventAdapter : Adapter<GetAllNpsEventsQuery.Node> {
    /**
     * Indices 0 to 5 in this list match the when branches in fromJson, so inserting a name shifts
     * every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("eventId", "scoreStart", "scoreEnd", "questionText", "createdAt",
        "modifiedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GetAllNpsEventsQuery.Node {
        var eventId: String? = null
        var scoreStart: Int? = null
        var scoreEnd: Int? = null
        var questionText: String? = null
        var createdAt: Any? = null
        var modifiedAt: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> eventId = StringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads the JSON number as an Int. Nothing here checks that scoreStart
                // is at most scoreEnd.
                1 -> scoreStart = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> scoreEnd = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> questionText = StringAdapter.fromJson(reader, customScalarAdapters)
                // createdAt and modifiedAt keep the raw value AnyAdapter produced; for example, a
                // string timestamp stays a String.
                4 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> modifiedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Any of the six that is still null here, because its key never appeared, makes its !!
        // throw NullPointerException.
        return GetAllNpsEventsQuery.Node(
            eventId = eventId!!,
            scoreStart = scoreStart!!,
            scoreEnd = scoreEnd!!,
            questionText = questionText!!,
            createdAt = createdAt!!,
            modifiedAt = modifiedAt!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetAllNpsEventsQuery.Node
    ) {
        writer.name("eventId")
        StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
        writer.name("scoreStart")
        IntAdapter.toJson(writer, customScalarAdapters, value.scoreStart)
        writer.name("scoreEnd")
        IntAdapter.toJson(writer, customScalarAdapters, value.scoreEnd)
        writer.name("questionText")
        StringAdapter.toJson(writer, customScalarAdapters, value.questionText)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("modifiedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
    }
}
