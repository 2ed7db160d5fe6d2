package app.graphql.adapter

import app.graphql.RedeemWalletAmountMutation
import q2.a_2
import q2.b_2
import q2.f_2
import u2.d_2
import u2.e_2

object DataWrapperAdapter : a_2<RedeemWalletAmountMutation.RedeemWalletCash> {
  val RESPONSE_NAMES = listOf("data")

  override fun d(
    reader: d_2,
    customScalarAdapters: f_2
  ): RedeemWalletAmountMutation.RedeemWalletCash {
    // data stays null if the key is absent. There is no !! here, so a response without "data"
    // still builds a result with null data.
    var data: RedeemWalletAmountMutation.Data1? = null
    while (true) {
      when (reader.b1(RESPONSE_NAMES)) {
        0 -> data =
            b_2.b(b_2.d(WalletAdapter, false, 1)).d(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return RedeemWalletAmountMutation.RedeemWalletCash(
      data = data
    )
  }

  override fun e(
    writer: e_2,
    customScalarAdapters: f_2,
    value: RedeemWalletAmountMutation.RedeemWalletCash
  ) {
    writer.q1("data")
    // Same WalletAdapter chain as in d; change both together.
    b_2.b(b_2.d(WalletAdapter, false, 1)).e(writer, customScalarAdapters,
        value.data)
  }
}
