/*
 * Serves two roles. One is writing a record-payment-order input as JSON for Apollo. The other is
 * turning an ErrorResponse into a call to ErrorPresenter.show chosen by its status. toJson always
 * writes orderId and paymentId, and writes signature and clientMutationId only when Present.
 * fromJson always throws. The class holds no state, so its instances act alike. The companion
 * delegates Adapter and ActionHandler to two different fresh instances, and INSTANCE and
 * alternateInstance are two more.
 */
package app.adapter

import android.app.Activity
import android.view.View
import app.adapter.ErrorPresenter
import app.api.types.RecordPaymentOrderInput
import app.ui.ActionHandler
import app.ui.route.ErrorResponse
import app.ui.route.ErrorStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

class PaymentInputAdapter() : Adapter<RecordPaymentOrderInput> , ActionHandler {

    companion object : Adapter<RecordPaymentOrderInput> by PaymentInputAdapter(), ActionHandler by PaymentInputAdapter() {
        val INSTANCE = PaymentInputAdapter()
        val NO_DECISION_SENTINEL: Any = Symbol("NO_DECISION")
        val alternateInstance = PaymentInputAdapter()

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPaymentOrderInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Only names and values are written, so the enclosing JSON object must already be open. A
     * Present(null) field still writes its key with null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPaymentOrderInput) {
        writer.name("orderId")
        StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
        writer.name("paymentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.paymentId)
        if (value.signature is Optional.Present) {
            writer.name("signature")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.signature)
        }
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }

    /**
     * Only the Timeout and ServerError branches use the server's GraphQL error details. The other
     * statuses show a fixed title, the exception's message, no image and the "snack" type.
     */
    override fun dispatch(errorResponse: ErrorResponse, activity: Activity, view: View?) {
        when(errorResponse.errorStatus) {
            ErrorStatus.Timeout, ErrorStatus.ServerError -> {
                // Each missing GraphQL detail falls back on its own. Example: ServerError with a
                // null graphQlErrorResponse shows "Oh, Something Went wrong", "Something went
                // wrong. Please try again once.", a null image URL, a null type and visibility
                // true.
                ErrorPresenter.show(activity, errorResponse.graphQlErrorResponse?.errorTitle ?: "Oh, Something Went wrong", errorResponse.graphQlErrorResponse?.errorMsg ?: "Something went wrong. Please try again once." , errorResponse.graphQlErrorResponse?.errorImageUrl,errorResponse.graphQlErrorResponse?.errorType, errorResponse.graphQlErrorResponse?.errorVisibility?:true, view)
            }
            ErrorStatus.NetworkError -> {
                // Five positional arguments followed by the named rootView, so show's sixth
                // parameter takes its default. The message is null when there is no exception.
                ErrorPresenter.show(activity, "Oh, Something Went wrong", errorResponse.exception?.localizedMessage, null, "snack", rootView = view)
            }
            ErrorStatus.Unauthorized -> {
                ErrorPresenter.show(activity, "Oh, Something Went wrong", errorResponse.exception?.localizedMessage, null, "snack", rootView = view)
            }
            ErrorStatus.UnknownError ->  {
                ErrorPresenter.show(activity, "Oh, Something Went wrong", errorResponse.exception?.localizedMessage, null, "snack", rootView = view)
            }
        }
    }
}
