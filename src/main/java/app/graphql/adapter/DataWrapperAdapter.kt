/*
 * Maps the wrapper object of the RedeemWalletAmountMutation result, which holds a single data key,
 * to RedeemWalletCash and back. The inner object is handed to WalletAdapter with obj() and
 * nullable() in both directions.
 */
package app.graphql.adapter

import app.graphql.RedeemWalletAmountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object DataWrapperAdapter : Adapter<RedeemWalletAmountMutation.RedeemWalletCash> {
  val RESPONSE_NAMES = listOf("data")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): RedeemWalletAmountMutation.RedeemWalletCash {
    // Null unless a data key is met; no !! is applied, so an absent or null data still yields a
    // RedeemWalletCash.
    var data: RedeemWalletAmountMutation.Data1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data =
            WalletAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return RedeemWalletAmountMutation.RedeemWalletCash(
      data = data
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RedeemWalletAmountMutation.RedeemWalletCash
  ) {
    // The key is written even when value.data is null, as a JSON null.
    writer.name("data")
    WalletAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.data)
  }
}
