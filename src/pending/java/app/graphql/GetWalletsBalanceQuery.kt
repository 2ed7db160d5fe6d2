package app.graphql

import app.api.types.RewardType
import app.graphql.adapter.WalletResponseAdapter
import q2.a_2
import q2.b_2
import q2.f_2
import q2.o_2
import q2.q_2
import u2.e_2

/**
 * Has no constructor arguments, so every instance yields the same operation and writes no
 * variables.
 */
class GetWalletsBalanceQuery() : q_2<GetWalletsBalanceQuery.Data> {
    override fun b(): a_2<Data> = b_2.d(WalletResponseAdapter, false, 1)

    // This query takes no variables.
    override fun a(writer: e_2, customScalarAdapters: f_2) {}

    override fun c(): String {
        return "query GetWalletsBalance { getWallet { edges { node { id balance currency } } } }"
    }

    override fun id(): String {
        return "8a6644ae4236dbee4e3dcda6a53c69460e385a1e899e2d36331507d54fd6dc38"
    }

    override fun name(): String {
        return "GetWalletsBalance"
    }

    /**
     * Unlike the nested types, Data keeps the default data-class toString.
     */
    data class Data(val getWallet: WalletConnection?) : o_2.a_2

    data class WalletConnection(
        val edges: List<WalletEdge>
    ) {
        override fun toString(): String = "GetWallet(edges=$edges)"
    }

    /**
     * node may be null on any edge. Code reading balance or currency must skip such edges.
     */
    data class WalletEdge(
        val node: WalletNode?
    ) {
        override fun toString(): String = "Edge(node=$node)"
    }

    data class WalletNode(
        val id: String,
        val balance: Any,
        val currency: RewardType
    ) {
        override fun toString(): String = "Node(id=$id, balance=$balance, currency=$currency)"
    }
}
