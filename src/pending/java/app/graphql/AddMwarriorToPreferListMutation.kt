package app.graphql

import app.api.types.AddPreferredAdvisorInput
import app.api.types.ChatStatus
import app.api.types.adapter.AddPreferredAdvisorInputAdapter
import app.graphql.adapter.AddPreferredAdvisorAdapter
import java.io.IOException

data class AddMwarriorToPreferListMutation(
  val input: AddPreferredAdvisorInput
) : q2.l_2<AddMwarriorToPreferListMutation.Data> {
  override fun name(): String {
    return "addMwarriorToPreferList"
  }

  // GraphQL document sent for this operation
  override fun c(): String {
    // The operation name here equals name(). Each field selected has a matching property in the
    // nested classes below, so keep both in step when editing the selection.
    return "mutation addMwarriorToPreferList(${'$'}input: AddPreferredAdvisorMutationInput!) { " +
        "addPreferredAdvisor(input: ${'$'}input) { data { advisor { id userId username profile { displayPic } } " +
        "chat { status quota { daysLeft resetDate quotaLeft } } } } }"
  }

  /**
   * This is a fixed literal, so editing c() leaves this value unchanged.
   */
  override fun id(): String = "cb697e84fb05da7d9a2e73250e48f8701c03da779634725b793c188f43fedc36"

  // Writes the operation variables
  @Throws(IOException::class)
  override fun a(
    writer: u2.e_2,
    customScalarAdapters: q2.f_2
  ) {
    // The key is written before its value. input is always sent, matching the non-null type
    // declared in the document.
    writer.q1("input")
    q2.b_2.d(AddPreferredAdvisorInputAdapter, false, 1).e(writer, customScalarAdapters, input)
  }

  // Adapter that reads the response data
  override fun b(): q2.a_2<Data> {
    return q2.b_2.d(AddPreferredAdvisorAdapter, false, 1)
  }

  data class Data(
    val addPreferredAdvisor: AddPreferredAdvisor?
  ) : q2.o_2.a_2


  data class AddPreferredAdvisor(
    val data: Data1?
  )


  data class Data1(
    val advisor: Advisor,
    val chat: Chat?
  )


  data class Advisor(
    val id: String,
    val userId: Any,
    val username: String,
    val profile: Profile?
  )


  data class Profile(
    val displayPic: String?
  )


  data class Chat(
    val status: ChatStatus,
    val quota: Quota?
  )


  data class Quota(
    val daysLeft: Int?,
    val resetDate: String?,
    val quotaLeft: Int?
  )
}
