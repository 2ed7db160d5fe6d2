package app.graphql

import app.api.types.ChallengeStatusFilter
import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import app.graphql.adapter.UserSubscriptionsByScreenAdapter
import q2.Adapter
import q2.Adapters
import q2.CustomScalarAdapters
import q2.Operation
import q2.Optional
import q2.Query
import u2.JsonWriter

/**
 * subscriptionFor has no default, so callers must pass Optional.Absent to leave it out. filterBy
 * is non-null to match UserSubscriptionInputEnum!.
 */
data class GetUserSubscriptionsByScreenQuery(
    val subscriptionFor: Optional<String?>,
    val filterBy: ChallengeStatusFilter
) : Query<GetUserSubscriptionsByScreenQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (subscriptionFor is Optional.Present) {
            writer.q1("subscriptionFor")
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, subscriptionFor)
        }
        // The enum is written as its raw GraphQL value.
        writer.q1("filterBy").S(filterBy.wireName)
    }

    /**
     * amount is typed Any, so callers must check its runtime type before doing arithmetic or
     * formatting with it.
     */
    data class Subscription(
        val id: String,
        val name: String,
        val description: String,
        val amount: Any,
        val currency: Currency,
        val country: Country,
        val subscriptionFor: SubscriptionBenefitKey,
        val subscriptionType: SubscriptionPlanType,
        val isActive: Boolean,
        val durationInDays: Int?
    )

    /**
     * activationDate and expiryDate are Any, and expiryDate may be null. The three chat counters
     * are non-null.
     */
    data class GetUserSubscriptionsByScreen(
        val id: String,
        val subscription: Subscription,
        val activationDate: Any,
        val expiryDate: Any?,
        val noDailyFreeChats: Int,
        val noFreeChats: Int,
        val freeChatsLeft: Int
    )

    /**
     * A null list and an empty list are kept apart here, so callers should handle both cases.
     */
    data class Data(
        val getUserSubscriptionsByScreen: List<GetUserSubscriptionsByScreen>?
    ) : Operation.Data

    override fun adapter(): Adapter<Data> =
        Adapters.d(UserSubscriptionsByScreenAdapter)

    override fun document(): String =
        "query GetUserSubscriptionsByScreen(\$subscriptionFor: String, \$filterBy: UserSubscriptionInputEnum!) { getUserSubscriptionsByScreen(subscriptionFor: \$subscriptionFor, filterBy: \$filterBy) { id subscription { id name description amount currency country subscriptionFor subscriptionType isActive durationInDays } activationDate expiryDate noDailyFreeChats noFreeChats freeChatsLeft } }"

    override fun id(): String = "85f6001766b7cf3eff57ee85f76634c98f08156dead6c5a627fdcf2a816bc764"

    override fun name(): String = "GetUserSubscriptionsByScreen"
}
