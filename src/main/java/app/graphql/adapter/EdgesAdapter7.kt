/*
 * Converts the wallet transactions connection, which is a single edges array, to and from
 * WalletTransactions. The array itself is required, but each element may be null. Non-null
 * elements are delegated to NodeAdapter5 as nested objects.
 */
package app.graphql.adapter

import app.graphql.GetWalletWithTransactionsQuery.WalletTransactionEdge
import app.graphql.GetWalletWithTransactionsQuery.WalletTransactions
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EdgesAdapter7: Adapter<WalletTransactions> {
    val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WalletTransactions {
        var edges: List<WalletTransactionEdge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The adapters apply from the outside in: list() reads the array, nullable() lets
                // each element be null, and obj() enters each element object. For example, [{...},
                // null] gives two entries with the second null, and [] gives an empty list.
                0 -> edges = NodeAdapter5.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If edges never appeared, the !! throws rather than returning an empty list.
        return WalletTransactions(
            edges = edges!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WalletTransactions) {
        writer.name("edges")
        NodeAdapter5.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
