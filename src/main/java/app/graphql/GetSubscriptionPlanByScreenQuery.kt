/*
 * Fetches the subscription plans for one screen. subscriptionFor is always sent as a query
 * variable, while minPrice and fromNudge are sent only when present. The adapter from adapter()
 * reads the returned list into SubscriptionPlan objects. Wrapping the two extra values in Optional
 * lets a caller leave them out entirely instead of sending an explicit null.
 */
package app.graphql

import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionBenefitType
import app.api.types.SubscriptionPlanType
import app.graphql.adapter.SubscriptionPlansByScreenAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class GetSubscriptionPlanByScreenQuery(
  val subscriptionFor: SubscriptionBenefitType,
  val minPrice: Optional<Int?>,
  val fromNudge: Optional<Boolean?>
) : Query<GetSubscriptionPlanByScreenQuery.SubscriptionPlansByScreenData> {
  override fun rootField(): CompiledField = rootFieldOf("Query")

  override fun name(): String {
    return "GetSubscriptionPlanByScreen"
  }

  // GraphQL document sent for this operation
  override fun document(): String {
    return "query GetSubscriptionPlanByScreen(${'$'}subscriptionFor: SubscriptionForChoices!, ${'$'}minPrice: Int, ${'$'}fromNudge: Boolean) { " +
        "getSubscriptionPlansByScreen(subscriptionFor: ${'$'}subscriptionFor, minPrice: ${'$'}minPrice, fromNudge: ${'$'}fromNudge) { " +
        "id name description amount currency subscriptionFor country subscriptionType activationDate expiryDate bestValue durationInDays } }"
  }

  override fun id(): String = "13f230f1c42ce6a12df7c394a9452f667480853b99c925ba07f18f7bf080f8e1"

  // Writes the operation variables; optional ones only when present
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("subscriptionFor")
    writer.value(subscriptionFor.rawValue)
    // Optional.Absent leaves the key out, while Present(null) writes an explicit null. For
    // example, minPrice = Present(500) with fromNudge absent writes the subscriptionFor key and
    // "minPrice": 500, with no fromNudge key.
    if (minPrice is Optional.Present) {
      writer.name("minPrice")
      // present() unwraps the Present value before the nullable Int adapter writes it, so both
      // null and numbers are accepted.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, minPrice)
    }
    if (fromNudge is Optional.Present) {
      writer.name("fromNudge")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, fromNudge)
    }
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<SubscriptionPlansByScreenData> {
    return SubscriptionPlansByScreenAdapter.obj()
  }

  /**
   * The list and each entry may both be null, so a null list, an empty list and null entries are
   * separate cases for callers.
   */
  data class SubscriptionPlansByScreenData(
    val subscriptionPlans: List<SubscriptionPlan?>?
  ) : Query.Data


  /**
   * amount, activationDate and expiryDate are typed Any and need a runtime type check before use.
   * planId and planName receive the selected id and name fields, so the adapter maps those names.
   */
  data class SubscriptionPlan(
    val planId: String,
    val planName: String,
    val description: String,
    val amount: Any,
    val currency: Currency,
    val subscriptionFor: SubscriptionBenefitKey,
    val country: Country,
    val subscriptionType: SubscriptionPlanType,
    val activationDate: Any,
    val expiryDate: Any,
    val bestValue: Boolean,
    val durationInDays: Int?
  )
}
