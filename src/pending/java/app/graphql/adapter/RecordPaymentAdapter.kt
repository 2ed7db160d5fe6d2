package app.graphql.adapter

import app.graphql.RecordPaymentMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object RecordPaymentAdapter : a_2<RecordPaymentMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("recordPayment")

    override fun d(reader: d_2, customScalarAdapters: f_2): RecordPaymentMutation.Data {
        var recordPayment: RecordPaymentMutation.RecordPayment? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                // recordPayment stays null when absent, so a missing result is not an error here.
                // e writes through the same ResultAdapter4 wrapper.
                0 -> recordPayment = b_2.b(b_2.d(ResultAdapter4, false, 1)).d(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RecordPaymentMutation.Data(recordPayment = recordPayment)
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RecordPaymentMutation.Data) {
        writer.q1("recordPayment")
        b_2.b(b_2.d(ResultAdapter4, false, 1)).e(writer, customScalarAdapters, value.recordPayment)
    }
}
