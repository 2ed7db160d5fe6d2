/*
 * Converts GetWalletDataQuery.Data to and from JSON. Its one field, getWallet, is a nested object
 * parsed and written by ConnectionEdgesAdapter through obj() and nullable().
 */
package app.graphql.adapter

import app.graphql.GetWalletDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetWalletAdapter : Adapter<GetWalletDataQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetWalletDataQuery.Data {
        var getWallet: GetWalletDataQuery.GetWallet? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent or null getWallet gives a Data with getWallet = null. A present object
                // is handed to ConnectionEdgesAdapter with the reader positioned inside it by
                // obj().
                0 ->
                    getWallet =
                        ConnectionEdgesAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetWalletDataQuery.Data(
            getWallet = getWallet,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetWalletDataQuery.Data,
    ) {
        // There is no beginObject here: the caller opens the enclosing object before this pair is
        // written.
        writer.name("getWallet")
        ConnectionEdgesAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.getWallet)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "getWallet",
    )
}
