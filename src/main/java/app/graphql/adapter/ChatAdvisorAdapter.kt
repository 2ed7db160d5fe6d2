/*
 * Maps one preferred-advisor node: a required advisor object, an optional chat object and an
 * untyped, nullable lastConnectedOn value. Nested objects go through UserAdapter3 and
 * QuotaStatusAdapter wrapped with obj(). The chat chain also adds nullable(), so a JSON null
 * becomes a null chat. toJson writes the three names in list order through the same adapters.
 */
package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatAdvisorAdapter : Adapter<PreferredAdvisorsQuery.AdvisorNode> {
    val CHAT_ADVISOR_KEYS = listOf("advisor", "chat", "lastConnectedOn")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreferredAdvisorsQuery.AdvisorNode {
        var advisor: PreferredAdvisorsQuery.Advisor? = null
        var chat: PreferredAdvisorsQuery.AdvisorChat? = null
        var lastConnectedOn: Any? = null

        while (true) {
            when (reader.selectName(CHAT_ADVISOR_KEYS)) {
                // advisor has no nullable() wrapper, matching its non-null use in the constructor.
                // A missing advisor key fails at the !! below.
                0 -> advisor = UserAdapter3.obj().fromJson(reader, customScalarAdapters)
                1 -> chat = QuotaStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter accepts a JSON null as well as any other value.
                // lastConnectedOn can therefore be null either because the key is absent or
                // because its value was null.
                2 -> lastConnectedOn = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only advisor is forced with !!. chat and lastConnectedOn pass through as null when
        // missing.
        return PreferredAdvisorsQuery.AdvisorNode(
            advisor = advisor!!,
            chat = chat,
            lastConnectedOn = lastConnectedOn
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferredAdvisorsQuery.AdvisorNode
    ) {
        writer.name("advisor")
        UserAdapter3.obj().toJson(writer, customScalarAdapters, value.advisor)

        writer.name("chat")
        QuotaStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chat)

        writer.name("lastConnectedOn")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastConnectedOn)
    }
}
