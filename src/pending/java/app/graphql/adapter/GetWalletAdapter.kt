package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object GetWalletAdapter : a_2<GetWalletDataQuery.Data> {
    override fun d(
        reader: d_2,
        customScalarAdapters: f_2,
    ): GetWalletDataQuery.Data {
        var getWallet: GetWalletDataQuery.GetWallet? = null
        while (true) {
            // Index 0 matches "getWallet"; any other result ends the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 ->
                    getWallet =
                        b_2
                            .b(b_2.d(GetWalletAdapter2, false, 1))
                            .d(reader, customScalarAdapters)
                else -> break
            }
        }
        // If getWallet is absent it stays null, and Data is still built.
        return GetWalletDataQuery.Data(
            getWallet = getWallet,
        )
    }

    override fun e(
        writer: e_2,
        customScalarAdapters: f_2,
        value: GetWalletDataQuery.Data,
    ) {
        writer.q1("getWallet")
        // Keep this chain matching the one in d so the written shape is the same as the one read.
        b_2
            .b(b_2.d(GetWalletAdapter2, false, 1))
            .e(writer, customScalarAdapters, value.getWallet)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "getWallet",
    )
}
