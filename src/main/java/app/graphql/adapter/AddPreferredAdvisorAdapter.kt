/*
 * Converts the data object of the add-preferred-advisor mutation between JSON and its Kotlin
 * class, which holds a single nullable object field named addPreferredAdvisor. fromJson scans the
 * current object's names and hands that field to the DataWrapperAdapter3 chain. toJson writes the
 * same name through the same chain, so reading and writing stay symmetric.
 */
package app.graphql.adapter

import app.graphql.AddPreferredAdvisorMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddPreferredAdvisorAdapter : Adapter<AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData> {
    /**
     * The position in this list is the index selectName returns, so the when branches below depend
     * on this order.
     */
    val ADD_PREFERRED_ADVISOR_KEYS = listOf("addPreferredAdvisor")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData {
        var addPreferredAdvisor: AddPreferredAdvisorMutation.AddPreferredAdvisorPayload? = null

        // Each pass reads one known field, and any result other than a listed index ends the loop.
        // If the key repeats, the last value wins. If it is absent, the field stays null, which
        // the nullable result allows.
        while (true) {
            when (reader.selectName(ADD_PREFERRED_ADVISOR_KEYS)) {
                0 -> addPreferredAdvisor = DataWrapperAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData(
            addPreferredAdvisor = addPreferredAdvisor
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddPreferredAdvisorMutation.AddPreferredAdvisorMutationData
    ) {
        // Writes only the name/value pair without braces, so the enclosing object must already be
        // open.
        writer.name("addPreferredAdvisor")
        DataWrapperAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.addPreferredAdvisor)
    }
}
