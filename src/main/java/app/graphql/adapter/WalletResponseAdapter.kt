/*
 * Reads and writes GetWalletsBalanceQuery's Data, which is imported under the alias
 * GetWalletsBalanceData. Its one "getWallet" key holds an optional WalletConnection that
 * ItemEdgesAdapter parses.
 */
package app.graphql.adapter

import app.graphql.GetWalletsBalanceQuery.Data as GetWalletsBalanceData
import app.graphql.GetWalletsBalanceQuery.WalletConnection
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object WalletResponseAdapter : Adapter<GetWalletsBalanceData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWalletsBalanceData {
        var _getWallet: WalletConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around ItemEdgesAdapter, and a JSON
                // null yields null without calling that adapter.
                0 -> _getWallet = ItemEdgesAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetWalletsBalanceData(_getWallet)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletsBalanceData
    ) {
        // getWallet is always written, as JSON null when the model's value is null.
        writer.name("getWallet")
        ItemEdgesAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.getWallet)

    }

    val RESPONSE_NAMES = listOf("getWallet")
}
