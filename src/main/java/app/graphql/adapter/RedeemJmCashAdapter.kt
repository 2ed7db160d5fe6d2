/*
 * Converts the data root of RedeemWalletAmountMutation between JSON and Data. Its only field,
 * redeemJmCash, holds a RedeemWalletCash object. DataWrapperAdapter reads and writes that nested
 * object through obj() and nullable(), so a missing or null key yields a null redeemJmCash.
 */
package app.graphql.adapter

import app.graphql.RedeemWalletAmountMutation.Data
import app.graphql.RedeemWalletAmountMutation.RedeemWalletCash
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RedeemJmCashAdapter : Adapter<Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): Data {
      var redeemJmCash: RedeemWalletCash? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> redeemJmCash = DataWrapperAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Data(
        redeemJmCash = redeemJmCash
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data,
    ) {
      writer.name("redeemJmCash")
      DataWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.redeemJmCash)
    }

    /**
     * This single key serves both as the selectName target at index 0 and as the name toJson
     * writes.
     */
    val RESPONSE_NAMES = listOf("redeemJmCash")
  }
