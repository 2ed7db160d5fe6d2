/*
 * Converts the top-level data of RecordPaymentMutation, whose single nullable "recordPayment"
 * object is parsed by ResultAdapter4.
 */
package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecordPaymentAdapter : Adapter<RecordPaymentMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("recordPayment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPaymentMutation.Data {
        var recordPayment: RecordPaymentMutation.RecordPayment? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The result object is read through obj() without buffering. nullable() maps a
                // JSON null result to null.
                0 -> recordPayment = ResultAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the server omits recordPayment, Data holds null rather than failing.
        return RecordPaymentMutation.Data(recordPayment = recordPayment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPaymentMutation.Data) {
        writer.name("recordPayment")
        // A null recordPayment is written as a JSON null.
        ResultAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.recordPayment)
    }
}
