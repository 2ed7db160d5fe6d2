package app.graphql.adapter

import app.graphql.RedeemWalletAmountMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object WalletAdapter : a_2<RedeemWalletAmountMutation.Data1> {
    val RESPONSE_NAMES = listOf("wallet")

    /**
     * wallet is required: if b1 ends the loop without index 0, wallet!! throws
     * NullPointerException.
     */
    override fun d(reader: d_2, customScalarAdapters: f_2): RedeemWalletAmountMutation.Data1 {
      var wallet: RedeemWalletAmountMutation.Wallet? = null

      while(true) {
        when (reader.b1(RESPONSE_NAMES)) {
          0 -> wallet = b_2.d(WalletAdapter2, false, 1).d(reader, customScalarAdapters)
          else ->
            return RedeemWalletAmountMutation.Data1(
              wallet = wallet!!
            )
        }
      }
    }

    override fun e(writer: e_2, customScalarAdapters: f_2, value: RedeemWalletAmountMutation.Data1) {
      writer.q1("wallet")
      b_2.d(WalletAdapter2, false, 1).e(writer, customScalarAdapters, value.wallet)
    }
  }
