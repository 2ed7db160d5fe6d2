/*
 * Converts the data object of RedeemWalletAmountMutation. It carries one required wallet object,
 * handled by WalletAdapter2.
 */
package app.graphql.adapter

import app.graphql.RedeemWalletAmountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object WalletAdapter : Adapter<RedeemWalletAmountMutation.Data1> {
    val RESPONSE_NAMES = listOf("wallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedeemWalletAmountMutation.Data1 {
      var wallet: RedeemWalletAmountMutation.Wallet? = null

      // The loop returns once no listed field remains. If wallet never appeared, wallet!! throws
      // NullPointerException.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() wrapper here, so the wallet value must be a JSON object.
          0 -> wallet = WalletAdapter2.obj().fromJson(reader, customScalarAdapters)
          else ->
            return RedeemWalletAmountMutation.Data1(
              wallet = wallet!!
            )
        }
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RedeemWalletAmountMutation.Data1) {
      writer.name("wallet")
      // Written without nullable(), matching the non-null wallet property.
      WalletAdapter2.obj().toJson(writer, customScalarAdapters, value.wallet)
    }
  }
