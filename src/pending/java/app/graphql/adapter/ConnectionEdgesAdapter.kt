package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Reads GetWallet as a list of edges, each decoded by NodeResponseAdapter.
 */
object ConnectionEdgesAdapter : a_2<GetWalletDataQuery.GetWallet> {
    val RESPONSE_NAMES = listOf(
        "edges",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): GetWalletDataQuery.GetWallet {
        var _edges: List<GetWalletDataQuery.Edge?>? = null
        loop@ while (true) {
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _edges = b_2.a(b_2.b(b_2.d(NodeResponseAdapter, false, 1))).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException when edges was absent or null, though each Edge in the list
        // may be null.
        return GetWalletDataQuery.GetWallet(
            _edges!!,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetWalletDataQuery.GetWallet) {
        writer.q1("edges")
        b_2.a(b_2.b(b_2.d(NodeResponseAdapter, false, 1))).b(writer, customScalarAdapters, value.edges)
    }
}
