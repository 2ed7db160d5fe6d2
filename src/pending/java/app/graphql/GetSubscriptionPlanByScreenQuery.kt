package app.graphql

import app.api.types.Country
import app.api.types.Currency
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionBenefitType
import app.api.types.SubscriptionPlanType
import app.graphql.adapter.SubscriptionPlansByScreenAdapter
import java.io.IOException

data class GetSubscriptionPlanByScreenQuery(
  val subscriptionFor: SubscriptionBenefitType,
  val minPrice: q2.p_2<Int?>,
  val fromNudge: q2.p_2<Boolean?>
) : q2.q_2<GetSubscriptionPlanByScreenQuery.Data> {
  override fun name(): String {
    return "GetSubscriptionPlanByScreen"
  }

  // GraphQL document sent for this operation
  override fun c(): String {
    return "query GetSubscriptionPlanByScreen(${'$'}subscriptionFor: SubscriptionForChoices!, ${'$'}minPrice: Int, ${'$'}fromNudge: Boolean) { " +
        "getSubscriptionPlansByScreen(subscriptionFor: ${'$'}subscriptionFor, minPrice: ${'$'}minPrice, fromNudge: ${'$'}fromNudge) { " +
        "id name description amount currency subscriptionFor country subscriptionType activationDate expiryDate bestValue durationInDays } }"
  }

  /**
   * This is a fixed literal, not derived from c(), so editing the document leaves it unchanged.
   */
  override fun id(): String = "13f230f1c42ce6a12df7c394a9452f667480853b99c925ba07f18f7bf080f8e1"

  // Writes the operation variables; optional ones only when present
  @Throws(IOException::class)
  override fun a(
    writer: u2.e_2,
    customScalarAdapters: q2.f_2
  ) {
    // Always written, since the document declares $subscriptionFor non-null. The enum goes out as
    // its rawValue string.
    writer.q1("subscriptionFor")
    writer.S(subscriptionFor.rawValue)
    // A variable that is not a q2.p_2.b_2 is left out entirely, so the variables then hold no
    // minPrice key at all. fromNudge below follows the same rule.
    if (minPrice is q2.p_2.b_2) {
      writer.q1("minPrice")
      q2.b_2.e(q2.b_2.h).c(writer, customScalarAdapters, minPrice)
    }
    if (fromNudge is q2.p_2.b_2) {
      writer.q1("fromNudge")
      q2.b_2.e(q2.b_2.i).c(writer, customScalarAdapters, fromNudge)
    }
  }

  // Adapter that reads the response data
  override fun b(): q2.a_2<Data> {
    return q2.b_2.d(SubscriptionPlansByScreenAdapter, false, 1)
  }

  /**
   * Both the list and each element may be null, so callers must handle a missing result and skip
   * null entries.
   */
  data class Data(
    val getSubscriptionPlansByScreen: List<GetSubscriptionPlansByScreen?>?
  ) : q2.o_2.a_2


  data class GetSubscriptionPlansByScreen(
    val id: String,
    val name: String,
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
