package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

object AddPreferredAdvisorAdapter : Adapter<AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData> {
    /**
     * The single key's position 0 is the only arm in fromJson; any other index ends the read.
     */
    val ADD_PREFERRED_ADVISOR_KEYS = listOf("addPreferredAdvisor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData {
        var addPreferredAdvisor: AddPreferredAdvisorMutation.AddPreferredAdvisorPayload? = null

        while (true) {
            when (reader.selectName(ADD_PREFERRED_ADVISOR_KEYS)) {
                0 -> addPreferredAdvisor = Adapters.nullable(Adapters.d(ProfileAdapter2, false, 1)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null addPreferredAdvisor is kept as null, so callers must handle an absent
        // payload; no exception is raised.
        return AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData(
            addPreferredAdvisor = addPreferredAdvisor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData
    ) {
        // The key is written even when the payload is null, keeping the output shape fixed.
        writer.name("addPreferredAdvisor")
        Adapters.nullable(Adapters.d(ProfileAdapter2, false, 1)).toJson(writer, customScalarAdapters, value.addPreferredAdvisor)
    }
}
