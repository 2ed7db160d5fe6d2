package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

/**
 * Maps GetWalletDataQuery.Edge to its single "node" field. The node is nullable and stays null
 * when that key never appears.
 */
object NodeResponseAdapter : a_2<GetWalletDataQuery.Edge> {
    val RESPONSE_NAMES = listOf(
        "node",
    )

    override fun d(reader: d_2, customScalarAdapters: f_2): GetWalletDataQuery.Edge {
        var _node: GetWalletDataQuery.Node? = null
        loop@ while (true) {
            // The branch number is the position of "node" in RESPONSE_NAMES. Any other result ends
            // the loop.
            when (reader.b1(RESPONSE_NAMES)) {
                0 -> _node = b_2.b(b_2.d(WalletAdapter3, false, 1)).d(reader, customScalarAdapters) as GetWalletDataQuery.Node?
                else -> break@loop
            }
        }
        return GetWalletDataQuery.Edge(
            _node,
        )
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: GetWalletDataQuery.Edge) {
        writer.q1("node")
        b_2.b(b_2.d(WalletAdapter3, false, 1)).e(writer, customScalarAdapters, value.node)
    }
}
