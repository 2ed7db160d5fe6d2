/*
 * Defines the GetWalletWithTransactions query, which fetches one wallet by id along with its
 * balance, currency and a page of transactions. Callers build it with id, first and offset, and
 * serializeVariables sends those three as variables. document() passes id as the walletId argument
 * and passes first and offset to the transactions field. GetWalletByIdAdapter turns the reply into
 * the nested data classes below. The wallet, its transactions, each edge and each node can all be
 * null.
 */
package app.graphql

import app.api.types.RewardType
import app.api.types.WalletTransactionType
import app.graphql.adapter.GetWalletByIdAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetWalletWithTransactionsQuery(
    val id: String,
    val first: Int,
    val offset: Int
) : Query<GetWalletWithTransactionsQuery.GetWalletWithTransactionsData> {

    data class GetWalletWithTransactionsData(
        val getWalletById: WalletDetails?
    ) : Query.Data {
        override fun toString(): String = "Data(getWalletById=$getWalletById)"
    }

    /**
     * balance is typed Any, so its runtime type depends on what GetWalletByIdAdapter produces for
     * it.
     */
    data class WalletDetails(
        val id: String,
        val balance: Any,
        val currency: RewardType,
        val transactions: WalletTransactions?
    ) {
        override fun toString(): String =
            "GetWalletById(id=$id, balance=$balance, currency=$currency, transactions=$transactions)"
    }

    data class WalletTransactions(
        val edges: List<WalletTransactionEdge?>
    ) {
        override fun toString(): String = "Transactions(edges=$edges)"
    }

    data class WalletTransactionEdge(
        val node: WalletTransactionNode?
    ) {
        override fun toString(): String = "Edge(node=$node)"
    }

    /**
     * createdAt and amount are also typed Any. description is the only nullable field of a node.
     */
    data class WalletTransactionNode(
        val id: String,
        val createdAt: Any,
        val amount: Any,
        val transactionType: WalletTransactionType,
        val description: String?
    ) {
        override fun toString(): String =
            "Node(id=$id, createdAt=$createdAt, amount=$amount, transactionType=$transactionType, description=$description)"
    }

    /**
     * Writes three name/value pairs in the order id, first, offset. For example, id "w1", first 20
     * and offset 40 emit "id":"w1", "first":20, "offset":40. Each name matches a variable declared
     * in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)

        writer.name("first")
        IntAdapter.toJson(writer, customScalarAdapters, first)

        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
    }

    override fun adapter(): Adapter<GetWalletWithTransactionsData> {
        return GetWalletByIdAdapter.obj()
    }

    override fun document(): String {
        return "query GetWalletWithTransactions(\$id: ID!, \$first: Int!, \$offset: Int!) { getWalletById(walletId: \$id) { id balance currency transactions(first: \$first, offset: \$offset) { edges { node { id createdAt amount transactionType description } } } } }"
    }

    override fun id(): String {
        return "d640b8475ead16e8d100de64501a591216bfec18c9cc347af510d0033f5054d9"
    }

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String {
        return "GetWalletWithTransactions"
    }
}
