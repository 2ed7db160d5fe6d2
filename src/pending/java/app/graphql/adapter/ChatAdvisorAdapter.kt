package app.graphql.adapter

import app.graphql.PreferredAdvisorsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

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
                // advisor is the one field read without the nullable wrapper, and it is required
                // at construction below.
                0 -> advisor = Adapters.d(UserAdapter3, false, 1).fromJson(reader, customScalarAdapters)
                1 -> chat = Adapters.nullable(Adapters.d(QuotaStatusAdapter, false, 1)).fromJson(reader, customScalarAdapters)
                // lastConnectedOn uses the nullable Any reader, so it may be null and stays
                // untyped.
                2 -> lastConnectedOn = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only a missing advisor throws; chat and lastConnectedOn stay null when absent.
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
        // This is written without the nullable wrapper, matching the non-null advisor property.
        Adapters.d(UserAdapter3, false, 1).toJson(writer, customScalarAdapters, value.advisor)

        writer.name("chat")
        Adapters.nullable(Adapters.d(QuotaStatusAdapter, false, 1)).toJson(writer, customScalarAdapters, value.chat)

        writer.name("lastConnectedOn")
        Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lastConnectedOn)
    }
}
