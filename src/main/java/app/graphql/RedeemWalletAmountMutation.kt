/*
 * Defines a GraphQL mutation that redeems an amount into a wallet. The client sends its input as
 * the input variable, written by AmountMutationAdapter. RedeemJmCashAdapter reads the response
 * into the nested classes, ending at the wallet's id, currency and balance.
 */
package app.graphql

import app.api.types.RedeemJmCashInput
import app.api.types.RewardType
import app.graphql.adapter.RedeemJmCashAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import mutation.AmountMutationAdapter
import com.apollographql.apollo3.api.CompiledField

data class RedeemWalletAmountMutation(
    val input: RedeemJmCashInput,
) : Mutation<RedeemWalletAmountMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = rootFieldOf("Mutation")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        AmountMutationAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    /**
     * Parsing uses RedeemJmCashAdapter, not an adapter named after this class, because the
     * selected root field is redeemJmCash.
     */
    override fun adapter(): Adapter<Data> = RedeemJmCashAdapter.obj()

    data class Data(
        val redeemJmCash: RedeemWalletCash?,
    ) : Mutation.Data

    data class RedeemWalletCash(
        val data: Data1?,
    )

    data class Data1(
        val wallet: Wallet,
    )

    /**
     * balance is typed Any, so callers must cast it before doing arithmetic or formatting.
     */
    data class Wallet(
        val id: String,
        val currency: RewardType,
        val balance: Any,
    )

    companion object {
        const val OPERATION_ID: String = "b4bc4799684ef2ac6744559457ceb7fbd3c476467a29d723fcd5c25993325992"

        /**
         * The operation is named redeemWalletAmount, but its root field is redeemJmCash, and
         * Data's property takes the field's name.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation redeemWalletAmount(\$input: RedeemJmCashMutationInput!) { redeemJmCash(input: \$input) { data { wallet { id currency balance } } } }"

        const val OPERATION_NAME: String = "redeemWalletAmount"
    }
}
