/*
 * Converts one entry of the user-subscriptions query between JSON and
 * GetUserSubscriptionsByScreen. fromJson collects the seven keys into nullable locals in any
 * order. It then asserts every field except expiryDate with !!, so a response missing any of them
 * fails with NullPointerException rather than yielding a partial object. The nested subscription
 * object goes through ProductAdapter, and the two dates are kept as AnyAdapter produces them, with
 * no date parsing here.
 */
package app.graphql.adapter

import app.graphql.GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreen
import app.graphql.GetUserSubscriptionsByScreenQuery.UserSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One of the user's subscriptions: the plan (read by [ProductAdapter]), its dates and the chats it
 * grants. Only expiryDate may be null.
 */
object UserSubscriptionAdapter2 : Adapter<GetUserSubscriptionsByScreen> {
    /**
     * Each name's position is the when branch that reads it; the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES = listOf("id", "subscription", "activationDate", "expiryDate", "noDailyFreeChats", "noFreeChats", "freeChatsLeft")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserSubscriptionsByScreen {
        var id: String? = null
        var subscription: UserSubscription? = null
        var activationDate: Any? = null
        var expiryDate: Any? = null
        var noDailyFreeChats: Int? = null
        var noFreeChats: Int? = null
        var freeChatsLeft: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Not wrapped in nullable(), so the subscription key must hold an object.
                1 -> subscription = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> activationDate = AnyAdapter.fromJson(reader, customScalarAdapters)
                // The only field read with a null-accepting adapter, so a JSON null here is kept
                // as null.
                3 -> expiryDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> noDailyFreeChats = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> noFreeChats = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> freeChatsLeft = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: a response with every key except freeChatsLeft fails at freeChatsLeft!!, while
        // one without expiryDate succeeds with expiryDate null.
        return GetUserSubscriptionsByScreen(
            id = id!!,
            subscription = subscription!!,
            activationDate = activationDate!!,
            expiryDate = expiryDate,
            noDailyFreeChats = noDailyFreeChats!!,
            noFreeChats = noFreeChats!!,
            freeChatsLeft = freeChatsLeft!!
        )
    }

    /**
     * Writes all seven pairs in list order, with expiryDate as JSON null when it is absent, and
     * writes no enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserSubscriptionsByScreen) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("subscription")
        ProductAdapter.obj().toJson(writer, customScalarAdapters, value.subscription)
        writer.name("activationDate")
        AnyAdapter.toJson(writer, customScalarAdapters, value.activationDate)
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
