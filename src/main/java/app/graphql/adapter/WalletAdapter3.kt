/*
 * Converts one GetWalletDataQuery.Node between JSON and its typed form. fromJson accepts the six
 * keys in any order, maps currency to a RewardType and keeps balance untyped through AnyAdapter,
 * then requires id, currency and balance. toJson writes the six keys in FIELD_NAMES order, with
 * JSON null for any absent price or minute limits.
 */
package app.graphql.adapter

import app.api.types.RewardType
import app.graphql.GetWalletDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WalletAdapter3 : Adapter<GetWalletDataQuery.Node> {
    val FIELD_NAMES: List<String> = listOf(
        "id",
        "currency",
        "balance",
        "pricePerMinute",
        "minReconnectMinutesRequired",
        "minExtensionMinutesRequired",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetWalletDataQuery.Node {
        var id: String? = null
        var currency: RewardType? = null
        var balance: Any? = null
        var pricePerMinute: Double? = null
        var minReconnectMinutesRequired: Int? = null
        var minExtensionMinutesRequired: Int? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // currency falls back to RewardType.UNKNOWN__ when the string matches no entry's
                // rawValue, so an unrecognised currency still parses, while a JSON null fails at
                // nextString()!!.
                1 -> currency = reader.nextString()!!.let { rawValue -> RewardType.values().find { it.rawValue == rawValue } ?: RewardType.UNKNOWN__ }
                // balance is read with AnyAdapter, so its Kotlin type follows the JSON token, for
                // example a string or a number, and code using it has to check that type itself.
                2 -> balance = AnyAdapter.fromJson(reader, customScalarAdapters)
                // pricePerMinute and the two minute limits are optional, so a missing key or a
                // JSON null leaves them null without error.
                3 -> pricePerMinute = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                4 -> minReconnectMinutesRequired = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> minExtensionMinutesRequired = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, currency and balance must all be present, or the !! throws NullPointerException
        // before any Node is built.
        return GetWalletDataQuery.Node(
            id = id!!,
            currency = currency!!,
            balance = balance!!,
            pricePerMinute = pricePerMinute,
            minReconnectMinutesRequired = minReconnectMinutesRequired,
            minExtensionMinutesRequired = minExtensionMinutesRequired
        )
    }

    /**
     * Fields are written in FIELD_NAMES order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetWalletDataQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("currency")
        writer.value(value.currency.value)
        writer.name("balance")
        AnyAdapter.toJson(writer, customScalarAdapters, value.balance)
        writer.name("pricePerMinute")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.pricePerMinute)
        writer.name("minReconnectMinutesRequired")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minReconnectMinutesRequired)
        writer.name("minExtensionMinutesRequired")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minExtensionMinutesRequired)
    }
}
