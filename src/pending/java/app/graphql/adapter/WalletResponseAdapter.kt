package app.graphql.adapter

import app.graphql.GetWalletsBalanceQuery.GetWalletsBalanceData
import app.graphql.GetWalletsBalanceQuery.WalletConnection
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import u2.JsonReader
import u2.JsonWriter

/**
 * Reads the top-level "getWallet" connection, which may be null.
 */
object WalletResponseAdapter : Adapter<GetWalletsBalanceData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetWalletsBalanceData {
        var _getWallet: WalletConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _getWallet = Adapters.nullable(ItemEdgesAdapter.obj())
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // An absent "getWallet" gives a null connection. Nothing here throws for a missing key.
        return GetWalletsBalanceData(_getWallet)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletsBalanceData
    ) {
        // Writes only this name/value pair. The surrounding braces are not written here.
        writer.name("getWallet")
        Adapters.nullable(ItemEdgesAdapter.obj())
            .toJson(writer, customScalarAdapters, value.getWallet)

    }

    val RESPONSE_NAMES = listOf("getWallet")
}
