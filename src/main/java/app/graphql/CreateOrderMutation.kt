/*
 * Defines a GraphQL mutation that creates a payment order from a CreatePaymentOrderMutationInput
 * and types its response for an Apollo client. The client sends the id, name and document, writes
 * the variables through serializeVariables, and parses the reply with the adapter from adapter()
 * into the nested data classes. The document's selection set, these classes and
 * CreateOrderDataAdapter must match, so a field added to one needs the same change in the other
 * two.
 */
package app.graphql

import app.adapter.CheckoutInputAdapter
import app.api.types.Country
import app.api.types.Country2
import app.api.types.CouponCurrency
import app.api.types.Currency
import app.api.types.CreatePaymentOrderMutationInput
import app.api.types.DiscountType
import app.api.types.SubscriptionBenefitKey
import app.api.types.SubscriptionPlanType
import app.graphql.adapter.CreateOrderDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class CreateOrderMutation(
  val input: CreatePaymentOrderMutationInput,
) : Mutation<CreateOrderMutation.Data> {
  val operationId: String
    get() = "0fe263138c82e0039f1282f11ebf69f40889c82f8ec038bde345fba8c83ce018"

  val operationName: String
    get() = "CreateOrder"

  val document: String
    get() =
        "mutation CreateOrder(${'$'}input: CreatePaymentOrderMutationInput!) { createOrder(input: ${'$'}input) { data { id orderId paymentId amount subscription { id name description currency country subscriptionFor country subscriptionType activationDate expiryDate durationInDays } currency country extraDiscount { id couponCode description currency couponType couponValue maxDiscountValue minDiscountValue maxUsage country byAdmin activationDate expiryDate } coupon { id couponCode description currency couponType couponValue maxDiscountValue minDiscountValue maxUsage country byAdmin activationDate expiryDate } user { userId } } } }"

  /**
   * Returns the operationId string, which its getter builds anew on each call.
   */
  override fun id(): String = operationId

  override fun name(): String = operationName

  override fun document(): String = document

  override fun rootField(): CompiledField = rootFieldOf("Mutation")

  override fun adapter(): Adapter<Data> =
      CreateOrderDataAdapter.obj()

  /**
   * Writes the single "input" variable: its name goes first because JsonWriter needs a name ahead
   * of each value inside an object, and CheckoutInputAdapter then encodes the value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("input")
    CheckoutInputAdapter.obj().toJson(writer, customScalarAdapters, input)
  }

  /**
   * createOrder is nullable, so a reply with a null createOrder still parses, and callers must
   * check for it.
   */
  data class Data(
    val createOrder: CreateOrder?,
  ) : Mutation.Data

  data class CreateOrder(
    val data: OrderData?,
  )

  /**
   * Every field here is non-null except extraDiscount and coupon, which may be absent.
   */
  data class OrderData(
    val id: String,
    val orderId: String,
    val paymentId: String,
    val amount: Int,
    val subscription: Subscription,
    val currency: String,
    val country: String,
    val extraDiscount: ExtraDiscount?,
    val coupon: Coupon?,
    val user: User2,
  )

  data class Subscription(
    val id: String,
    val name: String,
    val description: String,
    val currency: Currency,
    val country: Country,
    val subscriptionFor: SubscriptionBenefitKey,
    val subscriptionType: SubscriptionPlanType,
    val activationDate: Any,
    val expiryDate: Any,
    val durationInDays: Int?,
  )

  /**
   * Has the same fields as Coupon but is a separate type, so one cannot be passed where the other
   * is expected.
   */
  data class ExtraDiscount(
    val id: String,
    val couponCode: String,
    val description: String,
    val currency: CouponCurrency,
    val couponType: DiscountType,
    val couponValue: Int,
    val maxDiscountValue: Int?,
    val minDiscountValue: Int?,
    val maxUsage: Int,
    val country: Country2,
    val byAdmin: Boolean,
    val activationDate: Any,
    val expiryDate: Any,
  )

  data class Coupon(
    val id: String,
    val couponCode: String,
    val description: String,
    val currency: CouponCurrency,
    val couponType: DiscountType,
    val couponValue: Int,
    val maxDiscountValue: Int?,
    val minDiscountValue: Int?,
    val maxUsage: Int,
    val country: Country2,
    val byAdmin: Boolean,
    val activationDate: Any,
    val expiryDate: Any,
  )

  /**
   * userId is typed Any, like the date fields above, so its runtime type depends on how the
   * adapter reads it.
   */
  data class User2(
    val userId: Any,
  )
}
