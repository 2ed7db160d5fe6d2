package app.graphql.adapter

import app.graphql.GetWalletWithTransactionsQuery
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Top-level data for the wallet-with-transactions query; its one field is keyed "getWalletById" in
 * JSON.
 */
object GetWalletByIdAdapter: Adapter<GetWalletWithTransactionsQuery.GetWalletWithTransactionsData> {
    val RESPONSE_NAMES = listOf("getWalletById")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletWithTransactionsQuery.GetWalletWithTransactionsData {
        var getWalletById: GetWalletWithTransactionsQuery.WalletDetails? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // The nested wallet is parsed by AccountAdapter and may be null; an absent key
                // also yields null rather than an error.
                0 -> getWalletById = Adapters.nullable(Adapters.obj(AccountAdapter)).fromJson(reader,customScalarAdapters)
                else -> break
            }
        }

            return GetWalletWithTransactionsQuery.GetWalletWithTransactionsData(getWalletById = getWalletById)

    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletWithTransactionsQuery.GetWalletWithTransactionsData
    ) {
        // Keep this key in step with RESPONSE_NAMES.
        writer.name("getWalletById")
        Adapters.nullable(Adapters.obj(AccountAdapter)).toJson(writer,customScalarAdapters,value.getWalletById)
    }

}
