/*
 * Converts one user subscription item from GetUserSubscriptionsByScreenQuery between JSON and
 * GetUserSubscriptionsByScreenItem. fromJson stores each key in a nullable local as selectName
 * reports its index, and ProductAdapter under obj() handles the nested subscription object. It
 * then builds the item and demands every field except expiryDate with !!. toJson writes the keys
 * in RESPONSE_NAMES order with the same adapters.
 */
package app.graphql.adapter

import app.graphql.GetUserSubscriptionsByScreenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object UserSubscriptionAdapter :
    Adapter<GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem> {
    /**
     * The order here must match the when branches in fromJson, from 0 for id through 6 for
     * freeChatsLeft.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "subscription",
            "activationDate",
            "expiryDate",
            "noDailyFreeChats",
            "noFreeChats",
            "freeChatsLeft",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem {
        var id: String? = null
        var subscription: GetUserSubscriptionsByScreenQuery.UserSubscription? = null
        var activationDate: kotlin.Any? = null
        var expiryDate: kotlin.Any? = null
        var noDailyFreeChats: Int? = null
        var noFreeChats: Int? = null
        var freeChatsLeft: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    subscription =
                        ProductAdapter.obj().d(
                            reader,
                            customScalarAdapters,
                        )
                2 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                // Only expiryDate uses NullableAnyAdapter, so a JSON null is accepted and passed
                // on without !!. activationDate goes through AnyAdapter and must be present.
                3 -> expiryDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // The three chat counters are read with the non-null IntAdapter and are required
                // at construction.
                4 -> noDailyFreeChats = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> noFreeChats = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> freeChatsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing required key throws NullPointerException at its !!. An item that lacks
        // freeChatsLeft fails here even though the other six keys were read.
        return GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem(
            id = id!!,
            subscription = subscription!!,
            activationDate = activationDate!!,
            expiryDate = expiryDate,
            noDailyFreeChats = noDailyFreeChats!!,
            noFreeChats = noFreeChats!!,
            freeChatsLeft = freeChatsLeft!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenItem,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("subscription")
        ProductAdapter.obj().e(
            writer,
            customScalarAdapters,
            value.subscription,
        )
        writer.name("activationDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)
        // expiryDate is written as JSON null when it is absent, so every key appears in the
        // output.
        writer.name("expiryDate")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiryDate)
        writer.name("noDailyFreeChats")
        IntAdapter.toJson(writer, customScalarAdapters, value.noDailyFreeChats)
        writer.name("noFreeChats")
        IntAdapter.toJson(writer, customScalarAdapters, value.noFreeChats)
        writer.name("freeChatsLeft")
        IntAdapter.toJson(writer, customScalarAdapters, value.freeChatsLeft)
    }
}
