/*
 * Converts one wallet transaction node between JSON and WalletTransactionNode. fromJson gathers
 * five keys in any order, maps transactionType onto the WalletTransactionType enum, and builds the
 * node with id, createdAt, amount and transactionType asserted present. toJson writes all five
 * keys back in list order.
 */
package app.graphql.adapter

import app.api.types.WalletTransactionType
import app.graphql.GetWalletWithTransactionsQuery.WalletTransactionNode
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * One wallet transaction: id, createdAt, amount and transactionType are required (an unknown type
 * reads as UNKNOWN__), description may be null.
 */
object WalletTransactionNodeAdapter : Adapter<WalletTransactionNode> {
    /**
     * A name's position here is its when branch number in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "createdAt", "amount", "transactionType", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTransactionNode {
        var id: String? = null
        var createdAt: Any? = null
        var amount: Any? = null
        var transactionType: WalletTransactionType? = null
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                // amount is kept as AnyAdapter reads it; nothing here converts it to a numeric
                // type or rounds it.
                2 -> amount = AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    val rawValue = reader.nextString()!!
                    // A string that matches no constant's rawValue becomes UNKNOWN__ instead of
                    // failing the whole response.
                    transactionType = WalletTransactionType.values().find { it.rawValue == rawValue }
                        ?: WalletTransactionType.UNKNOWN__
                }
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the four required keys is missing, its local stays null and the !! throws
        // NullPointerException; description may be null.
        return WalletTransactionNode(
            id = id!!,
            createdAt = createdAt!!,
            amount = amount!!,
            transactionType = transactionType!!,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTransactionNode) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("amount")
        AnyAdapter.toJson(writer, customScalarAdapters, value.amount)
        writer.name("transactionType")
        // Written from the constant's rawValue, so a type read as UNKNOWN__ is not written as the
        // original string.
        writer.value(value.transactionType.rawValue)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
