/*
 * Defines the GetWalletsBalance query, which lists wallets with their id, balance and currency and
 * sends no variables. WalletResponseAdapter, wrapped by obj(), reads the reply into Data. The
 * getWallet connection, each of its edges and each node may be null.
 */
package app.graphql

import app.api.types.RewardType
import app.graphql.adapter.WalletResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetWalletsBalanceQuery() : Query<GetWalletsBalanceQuery.Data> {
    override fun adapter(): Adapter<Data> = WalletResponseAdapter.obj()

    // This query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun document(): String {
        return "query GetWalletsBalance { getWallet { edges { node { id balance currency } } } }"
    }

    override fun id(): String {
        return "8a6644ae4236dbee4e3dcda6a53c69460e385a1e899e2d36331507d54fd6dc38"
    }

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String {
        return "GetWalletsBalance"
    }

    /**
     * This is the only class here without a custom toString, so it prints in the default data
     * class format.
     */
    data class Data(val getWallet: WalletConnection?) : Query.Data

    data class WalletConnection(
        val edges: List<WalletEdge?>
    ) {
        override fun toString(): String = "GetWallet(edges=$edges)"
    }

    data class WalletEdge(
        val node: WalletNode?
    ) {
        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * balance is typed Any, as it is in the wallet-with-transactions query.
     */
    data class WalletNode(
        val id: String,
        val balance: Any,
        val currency: RewardType
    ) {
        override fun toString(): String = "Node(id=$id, balance=$balance, currency=$currency)"
    }
}
