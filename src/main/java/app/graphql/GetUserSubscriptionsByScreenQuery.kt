/*
 * Defines the GetUserSubscriptionsByScreen GraphQL query with two variables. subscriptionFor is an
 * optional string and filterBy is a required enum. The class also lists the response classes, and
 * UserSubscriptionsByScreenAdapter parses the reply into them. The result is a nullable list of
 * nullable entries, and each entry wraps a UserSubscription with its plan details and free-chat
 * counters.
 */
package app.graphql

import app.api.types.ChallengeStatusFilter
import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import app.graphql.adapter.UserSubscriptionsByScreenAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class GetUserSubscriptionsByScreenQuery(
    val subscriptionFor: Optional<String?>,
    val filterBy: ChallengeStatusFilter
) : Query<GetUserSubscriptionsByScreenQuery.GetUserSubscriptionsByScreenData> {
    /**
     * subscriptionFor is written only when present, and Present(null) sends an explicit null.
     * filterBy is always written after it, because the document declares that variable non-null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (subscriptionFor is Optional.Present) {
            writer.name("subscriptionFor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, subscriptionFor)
        }
        // The enum is written as its raw GraphQL value.
        writer.name("filterBy").value(filterBy.rawValue)
    }

    /**
     * amount is typed Any, so callers must check its runtime type before comparing values or doing
     * arithmetic with it.
     */
    data class UserSubscription(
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
     * activationDate and expiryDate are also Any, and expiryDate may be null. The three chat
     * counters are non-null Ints.
     */
    data class GetUserSubscriptionsByScreen(
        val id: String,
        val subscription: UserSubscription,
        val activationDate: Any,
        val expiryDate: Any?,
        val noDailyFreeChats: Int,
        val noFreeChats: Int,
        val freeChatsLeft: Int
    )

    /**
     * Both the list and its entries are nullable, so an empty result and a missing result must be
     * told apart by checking for null.
     */
    data class GetUserSubscriptionsByScreenData(
        val getUserSubscriptionsByScreen: List<GetUserSubscriptionsByScreen?>?
    ) : Query.Data

    override fun adapter(): Adapter<GetUserSubscriptionsByScreenData> =
        UserSubscriptionsByScreenAdapter.obj()

    /**
     * The filterBy variable has the server type UserSubscriptionInputEnum!, and it receives the
     * rawValue of filterBy.
     */
    override fun document(): String =
        "query GetUserSubscriptionsByScreen(\$subscriptionFor: String, \$filterBy: UserSubscriptionInputEnum!) { getUserSubscriptionsByScreen(subscriptionFor: \$subscriptionFor, filterBy: \$filterBy) { id subscription { id name description amount currency country subscriptionFor subscriptionType isActive durationInDays } activationDate expiryDate noDailyFreeChats noFreeChats freeChatsLeft } }"

    override fun id(): String = "85f6001766b7cf3eff57ee85f76634c98f08156dead6c5a627fdcf2a816bc764"

    override fun rootField(): CompiledField = rootFieldOf("Query")

    override fun name(): String = "GetUserSubscriptionsByScreen"
}
