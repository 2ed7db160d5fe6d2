/*
 * Defines the recordPayment GraphQL mutation for an Apollo client. The instance carries the
 * payment order input and supplies the query text, operation id and name. serializeVariables
 * writes that input as the single input variable. RecordPaymentAdapter turns the response into the
 * nested data classes declared here.
 */
package app.graphql

import app.adapter.PaymentInputAdapter
import app.api.types.RecordPaymentOrderInput
import app.api.types.SubscriptionBenefitKey
import app.graphql.adapter.RecordPaymentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField

data class RecordPaymentMutation(
    val input: RecordPaymentOrderInput,
) : Mutation<RecordPaymentMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = OPERATION_NAME

    /**
     * The JSON name must match the $input variable declared in the document, or the server cannot
     * bind the value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        PaymentInputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = RecordPaymentAdapter.obj()

    /**
     * recordPayment and its success, message and data fields are all nullable, so callers must
     * handle a missing or partial result.
     */
    data class Data(
        val recordPayment: RecordPayment?,
    ) : Mutation.Data

    data class RecordPayment(
        val success: Boolean?,
        val message: String?,
        val data: Data1?,
    )

    data class Data1(
        val id: String,
        val subscription: Subscription,
        val order: Order?,
        val user: User2,
    )

    data class Subscription(
        val id: String,
        val name: String,
        val subscriptionFor: SubscriptionBenefitKey,
    )

    data class Order(
        val id: String,
        val orderId: String,
    )

    /**
     * userId is typed Any, so callers must cast it to whatever type the response adapter produced.
     */
    data class User2(
        val id: String,
        val userId: Any,
    )

    companion object {
        const val OPERATION_ID: String = "54feb56b206fc53f4f3babbe35a6403f70f212ccc2dfc2a86fb7e6deda3806c4"

        /**
         * The selection set must stay in step with the nested data classes above, which mirror it
         * field by field.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation recordPayment(\$input: RecordPaymentOrderMutationInput!) { recordPayment(input: \$input) { success message data { id subscription { id name subscriptionFor } order { id orderId } user { id userId } } } }"

        const val OPERATION_NAME: String = "recordPayment"
    }
}
