/*
 * Turns the top-level data of the wallet-with-transactions query into
 * GetWalletWithTransactionsData and back; its only field, getWalletById, is delegated to
 * AccountAdapter, and its object may be null.
 */
package app.graphql.adapter

import app.graphql.GetWalletWithTransactionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetWalletByIdAdapter: Adapter<GetWalletWithTransactionsQuery.GetWalletWithTransactionsData> {
    val RESPONSE_NAMES = listOf("getWalletById")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletWithTransactionsQuery.GetWalletWithTransactionsData {
        var getWalletById: GetWalletWithTransactionsQuery.WalletDetails? = null
        while (true){
            when(reader.selectName(RESPONSE_NAMES)){
                // If the key appears twice, the later value overwrites the earlier one; fields
                // outside RESPONSE_NAMES are skipped by selectName rather than read.
                0 -> getWalletById = AccountAdapter.obj().nullable().fromJson(reader,customScalarAdapters)
                else -> break
            }
        }

            // There is no non-null assertion here, so a missing or null getWalletById yields data
            // with a null wallet instead of an error.
            return GetWalletWithTransactionsQuery.GetWalletWithTransactionsData(getWalletById = getWalletById)

    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletWithTransactionsQuery.GetWalletWithTransactionsData
    ) {
        writer.name("getWalletById")
        AccountAdapter.obj().nullable().toJson(writer,customScalarAdapters,value.getWalletById)
    }

}
