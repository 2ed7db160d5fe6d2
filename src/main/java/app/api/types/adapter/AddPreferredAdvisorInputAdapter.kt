/*
 * Apollo calls toJson to write the preferred-advisor mutation's variables inside an already open
 * JSON object. Only advisorId is required.
 */
package app.api.types.adapter

import app.api.types.AddPreferredAdvisorInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/** Writes AddPreferredAdvisorMutationInput: advisorId always, clientMutationId only when Present. */
object AddPreferredAdvisorInputAdapter : Adapter<AddPreferredAdvisorInput> {

    /**
     * Input objects are only sent, so any attempt to read one throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddPreferredAdvisorInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddPreferredAdvisorInput) {
        writer.name("advisorId")
        StringAdapter.toJson(writer, customScalarAdapters, value.advisorId)
        // An Absent clientMutationId omits the key instead of sending null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // present() unwraps the Optional value; this line runs only after the Present check.
            StringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
